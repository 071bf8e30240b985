package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * (datoms-table id datoms ecell): the HTML table (a form for html5) of datoms with the given id;
 * ecell renders the entity column from e, the value column shows the printed value.
 */
public final class rest$datoms_table extends AFunction {
    static final Keyword TABLE = Keyword.intern("table"), TR = Keyword.intern("tr"), TH = Keyword.intern("th"),
            TD = Keyword.intern("td"), ID = Keyword.intern("id");

    public Object invoke(Object id, Object datoms, Object ecell) {
        // The header row comes first; cons on a vector appends, so each datom row follows it in
        // input order. Empty datoms leave only the header.
        IPersistentVector table = RT.vector(TABLE, RT.map(ID, id),
                RT.vector(TR, RT.vector(TH, "e"), RT.vector(TH, "a"), RT.vector(TH, "v"), RT.vector(TH, "tx"), RT.vector(TH, "added")));
        for (Object s = RT.seq(datoms); s != null; s = RT.next(s)) {
            Object d = RT.first(s);
            // Only the entity cell goes through ecell. The other four are printed, so string
            // values show quoted. The cell order must match the header.
            table = table.cons(RT.vector(TR,
                    RT.vector(TD, ((IFn) ecell).invoke(RT.get(d, rest$datom__GT_map.E))),
                    RT.vector(TD, RT.printString(RT.get(d, rest$datom__GT_map.A))),
                    RT.vector(TD, RT.printString(RT.get(d, rest$datom__GT_map.V))),
                    RT.vector(TD, RT.printString(RT.get(d, rest$datom__GT_map.TX))),
                    RT.vector(TD, RT.printString(RT.get(d, rest$datom__GT_map.ADDED)))));
        }
        return table;
    }
}
