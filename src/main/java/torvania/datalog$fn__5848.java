package torvania;

import clojure.lang.*;

/** ExtRel/extrel for nil: the empty relation. */
public final class datalog$fn__5848 extends AFunction {
    public Object invoke(Object src, Object consts) {
        // A nil source is the empty relation, not a missing-implementation error.
        return PersistentVector.EMPTY;
    }
}
