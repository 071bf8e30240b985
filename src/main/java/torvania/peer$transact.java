package torvania;

import clojure.lang.AFunction;

/** (transact conn txdata): submits txdata; the ListenableFuture yields the tx report or fails with the transaction's error. */
public final class peer$transact extends AFunction {
    public Object invoke(Object conn, Object txdata) {
        // conn must be a Connection; anything else throws ClassCastException.
        return ((Connection) conn).transact(txdata);
    }
}
