package torvania;

import clojure.lang.AFunction;

/** (log connection): the connection's transaction log. */
public final class api$log extends AFunction {
    /**
     * Read it with tx-range; it holds the transactions of this connection's database.
     */
    public Object invoke(Object connection) {
        return ((Connection) connection).log();
    }
}
