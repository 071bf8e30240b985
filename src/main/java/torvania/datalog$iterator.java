package torvania;

import clojure.lang.*;

/** (iterator ^Iterable xs): xs's iterator. */
public final class datalog$iterator extends AFunction {
    public Object invoke(Object xs) {
        // nil throws NullPointerException; a non-Iterable throws ClassCastException.
        return ((Iterable) xs).iterator();
    }
}
