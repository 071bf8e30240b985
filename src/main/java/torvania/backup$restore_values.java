package torvania;

import clojure.lang.*;
import torvania.backup.Storage;
import torvania.kv_cluster.KVStore;

/**
 * (restore-values backup-version from-storage to-cluster ks worker progress done): copies the segments ks from the
 * backup storage (keys of its version's layout) into the cluster under their ids, as backup-values does the other
 * way; a segment the cluster already has is skipped.
 */
public final class backup$restore_values extends AFunction {
    public Object invoke(Object version, Object fromStorage, Object toCluster, Object ks, Object worker, Object progress, Object done) {
        // The backup key layout depends on the version recorded in the backup's roots.
        IFn key = backup$backup_k_factory.of(RT.longCast(version));
        return backup$backup_values.copy(ks, worker, progress, done, new AFunction() {
            public Object invoke(Object id) {
                KVStore to = (KVStore) toCluster;
                // Returns false for a segment the cluster already holds and true once one is
                // copied, so a rerun skips what is already there.
                if (to.get((String) id) != null) return false;
                Object r = ((Storage) fromStorage).retrieve(key.invoke(id));
                // A segment absent from the backup aborts the restore with
                // :backup/missing-segment.
                if (r == null) throw backup$tree_node_ids.missing(id);
                to.put((String) id, backup$backup_db.bytes(RT.get(r, Keyword.intern("v"))));
                return true;
            }
        });
    }
}
