package torvania;

import clojure.lang.AFunction;

/** (db conn): the connection's current database value. */
public final class peer$db extends AFunction {
    public Object invoke(Object conn) {
        // Each call gives the value current at that moment.
        return ((Connection) conn).db();
    }
}
