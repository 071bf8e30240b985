/*
 * Pages a sequence: the first :offset items are skipped, then items are collected until :limit of
 * them are taken or the input ends, into a transient vector made persistent at the end.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/** The items of data from :offset on, at most :limit of them, as a vector. */
public final class rest$limited extends AFunction {
    static final Keyword OFFSET = Keyword.intern("offset"), LIMIT = Keyword.intern("limit");

    public Object invoke(Object data, Object params) {
        Object offset = RT.get(params, OFFSET), limit = RT.get(params, LIMIT);
        long skip = offset == null ? 0 : ((Number) offset).longValue();
        // A missing :limit means no bound; e.g. offset 2 and limit 3 over [a b c d e f] give [c d
        // e], and the loop stops once left reaches 0.
        long left = limit == null ? Long.MAX_VALUE : ((Number) limit).longValue();
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        for (Object s = RT.seq(data); s != null && left > 0; s = RT.next(s)) {
            if (skip > 0) {
                skip--;
                continue;
            }
            out = out.conj(RT.first(s));
            left--;
        }
        return out.persistent();
    }
}
