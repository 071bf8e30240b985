package torvania;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defonce TWatcher {}), the first form of the TWatcher defprotocol. */
public final class peer$fn__8126 extends AFunction {
    static final Var P = RT.var("torvania.peer", "TWatcher");

    public Object invoke() {
        // A var that already has a root keeps it, so existing extensions survive reloading.
        if (P.hasRoot()) return null;
        P.bindRoot(PersistentArrayMap.EMPTY);
        return P;
    }
}
