package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** (frun f): runs the Callable f on the service's daemon pool; returns its Future. */
public final class peer_service$frun extends AFunction {
    static final Var EXECUTOR = RT.var("torvania.peer-service", "executor");

    public Object invoke(Object f) {
        // submit returns a Future. An exception from the Callable is held in the Future, not
        // thrown or logged.
        return ((ExecutorService) EXECUTOR.getRawRoot()).submit((Callable<?>) f);
    }
}
