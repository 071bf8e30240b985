package torvania;

import java.util.concurrent.BlockingQueue;

/** A peer's connection to one database: its current value, transactions and reports. */
public interface Connection {
    /**
     * The value current at the call; Database values are immutable, so later transactions leave it
     * as it is.
     */
    Database db();

    Log log();

    /** Submits tx-data; the future yields the report {:db-before :db-after :tx-data :tempids}. */
    ListenableFuture transact(Object txData);

    ListenableFuture transactAsync(Object txData);

    /** A future of a database that has caught up with the latest (or given) basis t. */
    ListenableFuture sync();

    /**
     * t is a basis t. api$sync passes it through RT.longCast, so any integral Number works.
     */
    ListenableFuture sync(long t);

    ListenableFuture syncIndex(long t);

    ListenableFuture syncSchema(long t);

    ListenableFuture syncExcise(long t);

    void requestIndex();

    ListenableFuture gcStorage(Object olderThan);

    /** The queue that receives every transaction report until removeTxReportQueue. */
    BlockingQueue txReportQueue();

    void removeTxReportQueue();

    void release();
}
