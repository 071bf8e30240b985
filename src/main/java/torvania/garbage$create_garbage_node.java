package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.kv_cluster.KVStore;

/** (create-garbage-node cluster uuid o): writes node o, fressian-encoded with write-handlers, under key uuid of the cluster's KVStore; returns uuid. */
public final class garbage$create_garbage_node extends AFunction {
	static final Var OBJ_VAL = RT.var("torvania.fressian", "obj->val");
	static final Var WRITE_HANDLERS = RT.var("torvania.garbage", "write-handlers");

	/**
	 * Also encodes the root ref's value (a root id), so refs and nodes share one encoding.
	 */
	static byte[] encode(Object o) {
		return (byte[]) ((IFn) ((IFn) OBJ_VAL.getRawRoot()).invoke(WRITE_HANDLERS.getRawRoot())).invoke(o);
	}

	public Object invoke(Object cluster, Object uuid, Object o) {
		((KVStore) cluster).put((String) uuid, encode(o));
		return uuid;
	}
}
