package torvania;

import clojure.lang.AFunction;

/** (gc-storage connection older-than): a future of the collection of unreferenced storage older than a date. */
public final class api$gc_storage extends AFunction {
    /**
     * olderThan is a java.util.Date; deref the returned future to wait for the collection.
     */
    public Object invoke(Object connection, Object olderThan) {
        return ((Connection) connection).gcStorage(olderThan);
    }
}
