package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.garbage.GarbageRoot;
import torvania.kv_cluster.KVStore;

import java.util.UUID;

/**
 * (ensure-root-ref cluster) / (ensure-root-ref cluster forget-garbage): the id of the garbage root
 * the cluster's root ref names, creating an empty root and the ref when absent; with forget-garbage
 * true the ref is set to a new empty root whatever it named (the garbage recorded so far is
 * forgotten, its values never collected).
 */
public final class garbage$ensure_root_ref extends AFunction {
	static final Var ROOT_REF_KEY = RT.var("torvania.garbage", "root-ref-key");
	static final Var CREATE_NODE = RT.var("torvania.garbage", "create-garbage-node");
	static final Var VAL_OBJ = RT.var("torvania.garbage", "gc-val->obj");

	static String refKey(Object cluster) {
		return (String) ((IFn) ROOT_REF_KEY.getRawRoot()).invoke(cluster);
	}

	static String decode(byte[] b) {
		return (String) ((IFn) VAL_OBJ.getRawRoot()).invoke(b);
	}

	/**
	 * Writes node under a new random UUID and returns that id.
	 */
	static String fresh(Object cluster, Object node) {
		return (String) ((IFn) CREATE_NODE.getRawRoot()).invoke(cluster, UUID.randomUUID().toString(), node);
	}

	public Object invoke(Object cluster) {
		return invoke(cluster, false);
	}

	public Object invoke(Object cluster, Object forgetGarbage) {
		KVStore store = (KVStore) cluster;
		String key = refKey(cluster);
		byte[] cur = store.get(key);
		// Fast path: an existing ref is kept unless garbage is to be forgotten.
		if(cur != null && !RT.booleanCast(forgetGarbage))
			return decode(cur);
		String id = fresh(cluster, new GarbageRoot(PersistentVector.EMPTY));
		byte[] ref = garbage$create_garbage_node.encode(id);
		// Swaps from the value last read; with null, it succeeds only while the ref is still
		// absent.
		while(!store.cas(key, cur, ref)) {
			cur = store.get(key);
			if(cur != null && !RT.booleanCast(forgetGarbage)) {
				// Another caller made the ref meanwhile: its root is used and ours deleted. When
				// forgetting, the loop retries until ours wins.
				store.delete(id);
				return decode(cur);
			}
		}
		return id;
	}
}
