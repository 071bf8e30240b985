package torvania;

import clojure.lang.*;

/** (defonce ExtRel {}): the protocol map's start, filled in by load(). */
public final class datalog$fn__5819 extends AFunction {
    public Object invoke() {
        Var v = RT.var("torvania.datalog", "ExtRel");
        // A reload keeps the existing map and every extension already added to it.
        if (v.hasRoot()) return null;
        v.bindRoot(PersistentArrayMap.EMPTY);
        return v;
    }
}
