package torvania;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;

/** (get-cstate state-ref or-else): the connection state held by state-ref, or (or-else) when it is missing or failed. */
public final class peer$get_cstate extends AFunction {
    public Object invoke(Object stateRef, Object orElse) {
        Object s = ((IDeref) stateRef).deref();
        // A stored Throwable marks a failed state; it is not thrown but replaced by (or-else).
        return s == null || s instanceof Throwable ? ((IFn) orElse).invoke() : s;
    }
}
