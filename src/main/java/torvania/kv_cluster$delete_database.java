package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import torvania.kv_cluster.KVCluster;
import torvania.kv_cluster.KVStore;

/**
 * (delete-database cluster db-name): drops db-name from the "catalog" (cas); its root and values stay in
 * storage, unreachable from the catalog. True when the catalog named it.
 */
public final class kv_cluster$delete_database extends AFunction {
	public Object invoke(Object cluster, Object name) {
		return RT.get(KVCluster.swap((KVStore) cluster, kv_cluster$create_database.CATALOG, new AFunction() {
			public Object invoke(Object cat) {
				// A missing catalog becomes {} so the swap still writes one. Dissoc of an absent
				// name leaves the catalog unchanged.
				return cat == null ? RT.map() : RT.dissoc(cat, name);
			}
		})[0], name) != null;
	}
}
