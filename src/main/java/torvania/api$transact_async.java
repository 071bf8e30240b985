package torvania;

import clojure.lang.AFunction;

/** (transact-async connection tx-data): submits tx-data; a future of its report. */
public final class api$transact_async extends AFunction {
    public Object invoke(Object connection, Object txData) {
        // Returns the future without waiting; the report comes through deref or add-listener.
        return ((Connection) connection).transactAsync(txData);
    }
}
