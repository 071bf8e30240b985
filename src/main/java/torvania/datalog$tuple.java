package torvania;

import clojure.lang.*;

/** (tuple arr): the object array as a tuple (a vector owning the array). */
public final class datalog$tuple extends AFunction {
    public Object invoke(Object arr) {
        // The vector may keep arr itself, so arr must not be changed after the call.
        return LazilyPersistentVector.createOwning((Object[]) arr);
    }
}
