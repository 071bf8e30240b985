package torvania;

import clojure.lang.AFunction;

/** (db connection): the connection's current database value. */
public final class api$db extends AFunction {
    /**
     * Hold the returned value to run several reads at one consistent t.
     */
    public Object invoke(Object connection) {
        return ((Connection) connection).db();
    }
}
