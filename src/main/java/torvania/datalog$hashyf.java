package torvania;

import clojure.lang.*;

/** (hashyf ^objects bindings): the join-key fn of the y side: the key is the y values of the columns whose binding is not nil (the value itself for one column), in the order hashxf uses. */
public final class datalog$hashyf extends AFunction {
    public Object invoke(Object bindings) {
        // Only which bindings are nil matters here; their values are ignored.
        return new datalog$hashyf$key((Object[]) bindings);
    }
}
