package torvania;

import clojure.lang.AFunction;
import torvania.kv_cluster.KVCluster;
import torvania.kv_cluster.KVStore;

/**
 * (revert-to-log-version-1 cluster db-id): rewrites the database's root map in the version 1 keys
 * :db-id :index-root-id :log-root-id :log-tail (cas); later writes keep them. Returns the root.
 */
public final class kv_cluster$revert_to_log_version_1 extends AFunction {
	public Object invoke(Object cluster, Object dbId) {
		// f returns version 1 keys itself, so the write is in version 1 keys and later swaps keep
		// that version.
		return KVCluster.swap((KVStore) cluster, (String) dbId, new AFunction() {
			public Object invoke(Object root) {
				return KVCluster.v1(root);
			}
		})[1];
	}
}
