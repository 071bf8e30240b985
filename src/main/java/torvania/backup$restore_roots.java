package torvania;

import clojure.lang.*;
import java.util.ArrayDeque;
import java.util.List;
import torvania.db.Db;
import torvania.kv_cluster.KVCluster;

/**
 * (restore-roots job cluster): puts the restored roots (index root, log root and tail) into the root map of the
 * target database cluster names (create-restore-target's), by swap-root. A mem database's value in this process
 * becomes the one storage now holds, its fulltext index the restored one (:fulltext of the index root map) or, when
 * the backup has none, fed from the trees' datoms; the log replayed past them feeds it too. Returns the new root map.
 */
public final class backup$restore_roots extends AFunction {
    static final Var SWAP_ROOT = RT.var("torvania.kv-cluster", "swap-root"), SELECT_KEYS = RT.var("clojure.core", "select-keys"),
            EMPTY_DB = RT.var("torvania.db", "empty-db"), LOAD_INDEX = RT.var("torvania.index", "load-index"),
            LOAD = RT.var("torvania.peer", "load-db-from-basis"), LOCAL_DBS = RT.var("torvania.peer", "local-dbs"),
            INTEGRATE = RT.var("torvania.peer", "integrate-lucene");

    public Object invoke(Object job, Object cluster) {
        KVCluster c = (KVCluster) RT.get(cluster, backup$backup_db.CLUSTER);
        Object id = RT.get(cluster, backup$backup_db.DB_ID), name = RT.get(cluster, backup$backup_db.DB_NAME);
        // Only the index root, log root and tail come from the backup. Other keys of the target's
        // root map survive the merge.
        Object roots = backup$backup_db.call(SELECT_KEYS, RT.get(job, backup$backup_db.ROOTS_K), RT.vector(backup$create_backup_job.INDEX_ROOT,
                backup$create_backup_job.LOG_ROOT, backup$create_backup_job.TAIL));
        Object root = backup$backup_db.call(SWAP_ROOT, c, id, RT.var("clojure.core", "merge").getRawRoot(), roots);
        // A non-mem database is done once storage holds the roots. Only a mem one needs its
        // in-process value rebuilt.
        if (!peer$connect_uri.isMem(cluster)) return root;
        Db db = (Db) backup$backup_db.call(EMPTY_DB, name);
        Object rid = RT.get(root, backup$create_backup_job.INDEX_ROOT);
        boolean ft = false;
        if (rid != null) {
            Object idx = backup$backup_db.call(LOAD_INDEX, c.olookup, rid);
            // The empty db takes the restored index and that index's t as its basis.
            db = db.withIndex(idx, c.olookup, RT.longCast(RT.get(idx, backup$backup_db.T)));
            // ft records whether a fulltext index was restored. Without an index root it stays
            // false.
            ft = kv_cluster$db_from_index.loadFulltext(c, idx, name);
        }
        Object watcher = RT.get(RT.get(((IDeref) LOCAL_DBS.getRawRoot()).deref(), name), Keyword.intern("watcher"));
        Object loaded = backup$backup_db.call(LOAD, c, c.olookup, id, db);
        ((peer$fn__8185.Watcher) watcher).adopt(loaded, true);
        // Without a restored fulltext index, every eavt datom of the restored index is fed to
        // integrate-lucene.
        if (!ft) backup$backup_db.call(INTEGRATE, watcher, new ArrayDeque<>(List.of(db.datoms(Keyword.intern("eavt"), null))));
        return root;
    }
}
