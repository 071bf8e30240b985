package torvania;

import clojure.lang.AFunction;

/** (transact connection tx-data): a future of the report {:db-before :db-after :tx-data :tempids}. */
public final class api$transact extends AFunction {
    public Object invoke(Object connection, Object txData) {
        // Deref the future to get the report; a failed transaction throws on deref.
        return ((Connection) connection).transact(txData);
    }
}
