package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import torvania.kv_cluster.KVStore;

/** (gc-delete-vals cluster vs): deletes the storage values under the keys vs from the cluster's KVStore; returns how many. */
public final class garbage$gc_delete_vals extends AFunction {
	public Object invoke(Object cluster, Object vs) {
		long n = 0;
		// Counts keys given, not keys found; nil vs gives 0.
		for(ISeq s = RT.seq(vs); s != null; s = s.next(), n++)
			((KVStore) cluster).delete((String) s.first());
		return n;
	}
}
