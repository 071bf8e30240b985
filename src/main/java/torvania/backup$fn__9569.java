package torvania;

import clojure.lang.*;

/** (defonce TreeWalker {}): the protocol map of TreeWalker starts empty; load() then merges its sigs and methods. */
public final class backup$fn__9569 extends AFunction {
    static final Var PROTOCOL = RT.var("torvania.backup", "TreeWalker");

    public Object invoke() {
        // Keeps an existing root, so reloading the namespace keeps the protocol's registered
        // impls.
        if (PROTOCOL.hasRoot()) return null;
        PROTOCOL.bindRoot(PersistentArrayMap.EMPTY);
        return PROTOCOL;
    }
}
