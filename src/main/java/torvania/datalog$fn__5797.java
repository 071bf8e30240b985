package torvania;

import clojure.lang.*;

/** IJoin/join-project for java.util.Collection xs: dispatches on ys through join-project-with. */
public final class datalog$fn__5797 extends AFunction {
    static final Var WITH = RT.var("torvania.datalog", "join-project-with");

    public Object invoke(Object xs, Object ys, Object jm, Object pmx, Object pmy, Object predctor) {
        // The arguments are swapped so dispatch happens on ys, with xs second.
        return ((IFn) WITH.getRawRoot()).invoke(ys, xs, jm, pmx, pmy, predctor);
    }
}
