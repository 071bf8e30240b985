package torvania;

import clojure.lang.*;

/** (rel-pred f): a source whose relation holds the tuples for which (apply f tuple) is true; patterns on it must bind every position. */
public final class datalog$rel_pred extends AFunction {
    public Object invoke(Object f) {
        // f is not called here; it is applied to each bound tuple when joined.
        return new datalog$rel_pred$reify(f);
    }
}
