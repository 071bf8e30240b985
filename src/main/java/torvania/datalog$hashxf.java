package torvania;

import clojure.lang.*;

/** (hashxf ^objects bindings): the join-key fn of the x side: bindings holds, for each y column, the x column it joins (or nil); the key is the x values of those columns, in y column order (the value itself for one column). */
public final class datalog$hashxf extends AFunction {
    public Object invoke(Object bindings) {
        // The array is kept, not copied, so bindings must not change after this call.
        return new datalog$hashxf$key((Object[]) bindings);
    }
}
