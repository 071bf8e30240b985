package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.kv_cluster.KVStore;

/** (find-index-root-id cstore): the id of the index root map the store's index ref names, nil when there is none. */
public final class index$find_index_root_id extends AFunction {
	static final Var REF_KEY = RT.var("torvania.index", "index-ref-key-name");
	static final Var VAL_OBJ = RT.var("torvania.fressian", "val->obj");
	static final Var READ_HANDLERS = RT.var("torvania.index", "index-read-handlers");

	public Object invoke(Object cstore) {
		// The key name is derived from the store. A key with no bytes gives nil.
		byte[] b = ((KVStore) cstore).get((String) ((IFn) REF_KEY.getRawRoot()).invoke(cstore));
		// The stored bytes decode with the index read handlers, so they must have been written
		// with matching handlers.
		return b == null ? null : ((IFn) ((IFn) VAL_OBJ.getRawRoot()).invoke(READ_HANDLERS.getRawRoot())).invoke(b);
	}
}
