package torvania;

import clojure.lang.AFunction;

/** (release conn): releases the resources of one connection. */
public final class api$release extends AFunction {
    /**
     * Frees this one connection only; shutdown releases every peer resource.
     */
    public Object invoke(Object conn) {
        ((Connection) conn).release();
        return null;
    }
}
