package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentList;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LazilyPersistentVector;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import java.util.Set;

/**
 * (process-aggregates qmap): when :find holds aggregate calls ((count ?x) (sum ?x) (min ?x)
 * (max ?x) (avg ?x) (distinct ?x)), :find becomes the plain variables and :aggs the parallel
 * vector of aggregate keywords (nil for a grouping variable). Unchanged without aggregates.
 */
public final class query$process_aggregates extends AFunction {
    static final Keyword FIND = Keyword.intern("find"), AGGS = Keyword.intern("aggs"),
            DB_ERROR = Keyword.intern("db", "error"), INVALID = Keyword.intern("db.error", "invalid-query");
    static final Set<String> KNOWN = Set.of("count", "sum", "min", "max", "avg", "distinct");

    public Object invoke(Object qmap) {
        IPersistentVector find = LazilyPersistentVector.create(RT.get(qmap, FIND)), vars = PersistentVector.EMPTY,
                aggs = PersistentVector.EMPTY;
        boolean any = false;
        for (Object e : (Iterable<?>) find) {
            // Only list or seq forms count as calls. A vector in :find stays a plain entry.
            if (e instanceof IPersistentList || e instanceof ISeq) {
                Object op = RT.first(e);
                // An unknown op throws ExceptionInfo carrying {:db/error :db.error/invalid-query}.
                if (!(op instanceof Symbol) || !KNOWN.contains(((Symbol) op).getName()))
                    throw new ExceptionInfo("Unknown aggregate function: " + RT.printString(e), RT.map(DB_ERROR, INVALID));
                // The call's last element is the variable, so (count ?x) puts ?x in :find and
                // :count in :aggs.
                vars = vars.cons(RT.nth(e, RT.count(e) - 1));
                aggs = aggs.cons(Keyword.intern(((Symbol) op).getName()));
                any = true;
            } else {
                vars = vars.cons(e);
                aggs = aggs.cons(null);
            }
        }
        // For example, [?g (count ?x)] gives :find [?g ?x] and :aggs [nil :count]. Without
        // aggregates, qmap comes back unchanged and has no :aggs key.
        return any ? ((IPersistentMap) qmap).assoc(FIND, vars).assoc(AGGS, aggs) : qmap;
    }
}
