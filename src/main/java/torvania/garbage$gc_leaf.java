package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.garbage.GarbageLeaf;
import torvania.kv_cluster.KVStore;

import java.util.Date;

/**
 * (gc-leaf cluster uuid tstamp): collects leaf uuid when it was marked before tstamp (a Date or
 * epoch millis): deletes the values it names, then the leaf. True when the leaf is gone (also when it
 * already was), false when it is too young.
 */
public final class garbage$gc_leaf extends AFunction {
	static final Var GET_NODE = RT.var("torvania.garbage", "gc-get-node");
	static final Var DELETE_VALS = RT.var("torvania.garbage", "gc-delete-vals");

	static long millis(Object t) {
		// Date or Number only; anything else throws ClassCastException.
		return t instanceof Date ? ((Date) t).getTime() : ((Number) t).longValue();
	}

	public Object invoke(Object cluster, Object uuid, Object tstamp) {
		GarbageLeaf leaf = (GarbageLeaf) ((IFn) GET_NODE.getRawRoot()).invoke(cluster, uuid);
		// A missing leaf counts as collected, so a rerun after a partial collection moves past it.
		if(leaf == null)
			return true;
		// Strictly before tstamp: a leaf at 1000 ms is kept for tstamp 1000 and collected for
		// 1001.
		if(millis(leaf.tstamp) >= millis(tstamp))
			return false;
		((IFn) DELETE_VALS.getRawRoot()).invoke(cluster, leaf.ids);
		((KVStore) cluster).delete((String) uuid);
		return true;
	}
}
