/*
 * Hands out iteration ids from one shared AtomicLong held in the iter-ids var; incrementAndGet
 * keeps ids distinct across concurrent callers.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.concurrent.atomic.AtomicLong;

/** (next-iter-id): a fresh id (1, 2, ...) for a server-side iteration. */
public final class peer_service$next_iter_id extends AFunction {
    static final Var ITER_IDS = RT.var("torvania.peer-service", "iter-ids");

    public Object invoke() {
        return ((AtomicLong) ITER_IDS.getRawRoot()).incrementAndGet();
    }
}
