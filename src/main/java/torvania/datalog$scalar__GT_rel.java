package torvania;

import clojure.lang.*;

/** (scalar->rel x): the relation of the one tuple [x] (a scalar input). */
public final class datalog$scalar__GT_rel extends AFunction {
    public Object invoke(Object x) {
        // A set holding the one-element vector [x], so x is one row of one column.
        return RT.set(RT.vector(x));
    }
}
