package torvania;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defonce ConnectionProvider {}): the protocol map starts empty; load() merges its sigs and methods. */
public final class peer_service$fn__14106 extends AFunction {
    static final Var PROTOCOL = RT.var("torvania.peer-service", "ConnectionProvider");

    public Object invoke() {
        // Behaves like defonce: a reload keeps the protocol map and the impls already merged into
        // it.
        if (PROTOCOL.hasRoot()) return null;
        PROTOCOL.bindRoot(PersistentArrayMap.EMPTY);
        return PROTOCOL;
    }
}
