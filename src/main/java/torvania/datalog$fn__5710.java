package torvania;

import clojure.lang.*;

/** (defonce IJoin {}): the protocol map's start, filled in by load(). */
public final class datalog$fn__5710 extends AFunction {
    public Object invoke() {
        Var v = RT.var("torvania.datalog", "IJoin");
        // An existing root, the protocol map already filled in, is kept.
        if (v.hasRoot()) return null;
        v.bindRoot(PersistentArrayMap.EMPTY);
        return v;
    }
}
