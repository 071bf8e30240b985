package torvania;

import clojure.lang.AFunction;

/** (request-index connection): asks the transactor to start an indexing job. */
public final class api$request_index extends AFunction {
    /**
     * Returns nil; to wait for indexing to reach a t, use sync-index.
     */
    public Object invoke(Object connection) {
        ((Connection) connection).requestIndex();
        return null;
    }
}
