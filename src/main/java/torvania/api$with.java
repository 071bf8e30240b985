package torvania;

import clojure.lang.AFunction;

/** (with db tx-data): applies tx-data to db alone; the report {:db-before :db-after :tx-data :tempids}. */
public final class api$with extends AFunction {
    public Object invoke(Object db, Object txData) {
        // The connection is untouched; only the returned :db-after holds the change.
        return ((Database) db).with(txData);
    }
}
