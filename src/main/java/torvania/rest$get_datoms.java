package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayList;

/**
 * (get-datoms params db): the datoms of the :index param (eavt, aevt, avet or raet) that begin
 * with the leading components among the :e, :a and :v params, in the index's order.
 */
public final class rest$get_datoms extends AFunction {
    static final Var DATOMS = RT.var("torvania.api", "datoms");
    static final Keyword E = Keyword.intern("e"), A = Keyword.intern("a"), V = Keyword.intern("v");

    public Object invoke(Object params, Object db) {
        Object index = RT.get(params, Keyword.intern("index"));
        if (index == null) throw rest$response.fail(400, "Parameter index is required (eavt, aevt, avet or raet)");
        // The index is rebuilt as a keyword from its name, so the keyword and string forms both
        // reach datoms as a keyword.
        Keyword kw = Keyword.intern(rest$response.name(index));
        // Any name other than aevt, avet or raet takes the e, a, v order but is still passed on as
        // given.
        Keyword[] order = kw.getName().equals("aevt") ? new Keyword[]{A, E, V}
                : kw.getName().equals("avet") ? new Keyword[]{A, V, E}
                : kw.getName().equals("raet") ? new Keyword[]{V, A, E} : new Keyword[]{E, A, V};
        ArrayList<Object> args = new ArrayList<>();
        args.add(db);
        args.add(kw);
        // Components must form a leading prefix: the first missing one stops it, e.g. eavt with :a
        // but no :e uses neither.
        for (Keyword k : order) {
            Object c = RT.get(params, k);
            if (c == null) break;
            args.add(c);
        }
        // applyTo passes db, index and between none and three components as separate arguments.
        return ((IFn) DATOMS.getRawRoot()).applyTo(PersistentList.create(args).seq());
    }
}
