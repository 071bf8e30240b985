package torvania;

import clojure.lang.AFunction;
import torvania.kv_cluster.KVCluster;

/** (olookup cluster): the cluster's object lookup, storage key -> decoded value, for torvania.cache/get-from-cache (cached) and get-uncached. */
public final class kv_cluster$olookup extends AFunction {
	public Object invoke(Object cluster) {
		// Each call returns the same object that the constructor stored.
		return ((KVCluster) cluster).olookup;
	}
}
