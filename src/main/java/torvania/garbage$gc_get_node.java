package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.kv_cluster.KVStore;

/** (gc-get-node cluster uuid): the garbage node stored under uuid in the cluster's KVStore, decoded with gc-val->obj; nil when absent. */
public final class garbage$gc_get_node extends AFunction {
	static final Var VAL_OBJ = RT.var("torvania.garbage", "gc-val->obj");
	/**
	 * Called through the var, so read follows a rebinding of gc-get-node.
	 */
	static final Var GET_NODE = RT.var("torvania.garbage", "gc-get-node");
	static final Var GET_FROM_CACHE = RT.var("torvania.cache", "get-from-cache");

	/** The node under id, through lookup (a torvania.cache lookup of decoded nodes) when given, else read from cluster. */
	static Object read(Object cluster, Object lookup, Object id) {
		// With a lookup, the cache is asked, with nil as the default for a missing id.
		if(lookup != null)
			return ((IFn) GET_FROM_CACHE.getRawRoot()).invoke(lookup, id, null);
		return ((IFn) GET_NODE.getRawRoot()).invoke(cluster, id);
	}

	public Object invoke(Object cluster, Object uuid) {
		return ((IFn) VAL_OBJ.getRawRoot()).invoke(((KVStore) cluster).get((String) uuid));
	}
}
