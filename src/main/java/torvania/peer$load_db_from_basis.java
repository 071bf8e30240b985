package torvania;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayDeque;
import java.util.List;

/**
 * (load-db-from-basis cluster-db-conn olookup db-id basis-db): the database db-id as storage holds it now:
 * basis-db (or, when nil, the database its index trees hold: torvania.kv-cluster/db-from-index on the
 * cluster, cluster-db-conn's or cluster-db-conn itself) with every later transaction of the log replayed on
 * it. Each replayed report is handed to cluster-db-conn when that is a remote connection (its pending txes,
 * report queue and fulltext queue), else its datoms are indexed for fulltext here (integrate-lucene).
 */
public final class peer$load_db_from_basis extends AFunction {
    static final Var FROM_INDEX = RT.var("torvania.kv-cluster", "db-from-index");
    static final Var TX_RANGE = RT.var("torvania.clusterfs", "tx-range");
    static final Var ACCEPT = RT.var("torvania.peer", "accept-new-data"), INTEGRATE = RT.var("torvania.peer", "integrate-lucene");
    static final Keyword DB_AFTER = Keyword.intern("db-after");

    public Object invoke(Object conn, Object olookup, Object dbId, Object basisDb) {
        // Index trees come from a remote connection's cluster; any other conn is taken as the
        // cluster itself.
        Object cluster = conn instanceof torvania.peer.RemoteConnection ? ((torvania.peer.RemoteConnection) conn).get_cluster() : conn;
        Database db = (Database) (basisDb != null ? basisDb : ((IFn) FROM_INDEX.getRawRoot()).invoke(cluster, dbId));
        // Replay starts right after the basis: basis t 100 reads the log from t 101.
        Object log = ((IFn) TX_RANGE.getRawRoot()).invoke(olookup, dbId, db.basisT() + 1, null);
        for (ISeq s = RT.seq(log); s != null; s = s.next()) {
            Object report = ((IFn) ACCEPT.getRawRoot()).invoke(db, s.first());
            // When accept-new-data gives nil, db stays as it was and nothing is indexed or handed
            // on.
            if (report == null) continue;
            // after is effectively final, so the lambda below captures this step's database, not a
            // later value of db.
            Database after = db = (Database) RT.get(report, DB_AFTER);
            // A remote connection takes the report itself; otherwise the tx-data goes to
            // integrate-lucene as a one-batch queue.
            if (conn instanceof peer$fn__8225.RemoteConn) ((peer$fn__8225.RemoteConn) conn).applied(report, s.first());
            else ((IFn) INTEGRATE.getRawRoot()).invoke((IDeref) () -> after, new ArrayDeque<>(List.of(RT.get(report, peer$fn__8225.TX_DATA))));
        }
        // With an empty log the basis itself is returned.
        return db;
    }
}
