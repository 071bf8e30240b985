package torvania;

import clojure.lang.*;

/** (matchf ^objects bindings): a predicate on tuples: each column whose binding is not nil equals it. */
public final class datalog$matchf extends AFunction {
    public Object invoke(Object bindings) {
        // An all-nil array gives a predicate accepting every tuple.
        return new datalog$matchf$match((Object[]) bindings);
    }
}
