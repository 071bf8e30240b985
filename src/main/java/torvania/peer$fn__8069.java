package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defonce RemoteConnection {}), the first form of the RemoteConnection defprotocol. Also holds {@link #impl},
 * the lookup through a protocol's :impls that every method builder of torvania.peer falls back to.
 */
public final class peer$fn__8069 extends AFunction {
    static final Var P = RT.var("torvania.peer", "RemoteConnection");
    static final Var FIND = RT.var("clojure.core", "find-protocol-method");

    public Object invoke() {
        // As with defonce, a var that already has a root keeps it and nil is returned, so
        // extensions made before a reload survive.
        if (P.hasRoot()) return null;
        P.bindRoot(PersistentArrayMap.EMPTY);
        return P;
    }

    /** The fn extending method k of protocol var p to x (by class, superclasses, interfaces; nil for nil). */
    static IFn impl(Var p, Keyword k, Object x) {
        // find-protocol-method gives nil when nothing matches x. That becomes the exception below,
        // which names x's class, or nil for a nil x.
        Object f = ((IFn) FIND.getRawRoot()).invoke(p.getRawRoot(), k, x);
        if (f == null)
            throw new IllegalArgumentException("No implementation of method: " + k + " of protocol: " + p
                    + " found for class: " + (x == null ? "nil" : x.getClass().getName()));
        return (IFn) f;
    }
}
