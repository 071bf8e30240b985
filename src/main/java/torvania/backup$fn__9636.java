package torvania;

import clojure.lang.*;

/** (defonce Storage {}): the protocol map of Storage starts empty; load() then merges its sigs and methods. */
public final class backup$fn__9636 extends AFunction {
    static final Var PROTOCOL = RT.var("torvania.backup", "Storage");

    public Object invoke() {
        // Keeps an existing root, so a reload does not drop registered impls.
        if (PROTOCOL.hasRoot()) return null;
        PROTOCOL.bindRoot(PersistentArrayMap.EMPTY);
        return PROTOCOL;
    }
}
