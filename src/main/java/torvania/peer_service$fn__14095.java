package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * (defonce ^:private executor ...): the cached pool of daemon threads frun runs its Callables on
 * (stream pumps, sessions, tx-report loops; all of them block).
 */
public final class peer_service$fn__14095 extends AFunction {
    static final Var EXECUTOR = RT.var("torvania.peer-service", "executor");

    public Object invoke() {
        // Behaves like defonce: a reload keeps the existing pool and its running threads.
        if (EXECUTOR.hasRoot()) return null;
        AtomicLong n = new AtomicLong();
        EXECUTOR.setMeta(RT.map(RT.keyword(null, "private"), Boolean.TRUE));
        // A cached pool has no thread limit, so blocking loops never starve one another. Idle
        // threads are reclaimed after a minute.
        EXECUTOR.bindRoot(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "torvania-peer-service-" + n.incrementAndGet());
            // Daemon threads don't keep the JVM alive, even while loops are blocked.
            t.setDaemon(true);
            return t;
        }));
        return EXECUTOR;
    }
}
