package torvania.clusterfs;

import clojure.lang.IPersistentVector;

/**
 * A node of a database's log tree in storage (fressian tag "clusterfs"). The log root, named by the
 * root map's :log/root-id, has level 2 and lists dirs; a dir (level 1) lists log segments. Each entry
 * is {:t t :id key :count n}: the child under key holds n transactions from t on, up to the next
 * entry's t. A segment is a vector of transactions {:t :prev-t :data datoms} under a time-ordered key
 * (a squuid string); the transactions past the last segment are the root map's :log/tail.
 */
public final class ClusterFS {
    /**
     * Level 2 is the log root and level 1 a dir; level is long, so a ClusterFS from storage can
     * carry a value outside these two.
     */
    public final long level;
    public final IPersistentVector entries;

    /**
     * Stores entries as given, without sorting or checking them, so callers must keep the entries
     * in ascending :t order.
     */
    public ClusterFS(long level, IPersistentVector entries) {
        this.level = level;
        this.entries = entries;
    }
}
