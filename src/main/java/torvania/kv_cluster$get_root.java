package torvania;

import clojure.lang.AFunction;
import torvania.kv_cluster.KVCluster;
import torvania.kv_cluster.KVStore;

/**
 * (get-root cluster key): the value of a root key, read from the store itself: "catalog" {db-name db-id},
 * "transactor" {:host :port :username :password}, or under a db id the database's root map
 * {:db/id :index/root-id :log/root-id :log/tail} (a version 1 root given in these keys). nil when absent.
 */
public final class kv_cluster$get_root extends AFunction {
	public Object invoke(Object cluster, Object key) {
		// Readers always see version 2 keys, whatever version the stored root map is kept in.
		return KVCluster.v2(KVCluster.decode(((KVStore) cluster).get((String) key)));
	}
}
