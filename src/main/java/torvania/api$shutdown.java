package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (shutdown shutdown-clojure): releases every peer resource; also shuts down Clojure's agents when shutdown-clojure is true. */
public final class api$shutdown extends AFunction {
    static final Var SHUTDOWN = RT.var("torvania.peer", "shutdown");

    /**
     * The argument is passed as given. When it is true, agent threads stop for all Clojure code in
     * the JVM.
     */
    public Object invoke(Object shutdownClojure) {
        return ((IFn) SHUTDOWN.getRawRoot()).invoke(shutdownClojure);
    }
}
