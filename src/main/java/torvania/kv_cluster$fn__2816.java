package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defmulti kv-store :storage): the KVStore of a cluster-conf {:storage :path :params ...}, by its
 * storage keyword; a back end plugs in with (defmethod kv-store :x [conf] ...). Kept when already defined.
 */
public final class kv_cluster$fn__2816 extends AFunction {
	static final Var KV_STORE = RT.var("torvania.kv-cluster", "kv-store");

	public Object invoke() {
		// A MultiFn already at the root is kept, so reloading the namespace keeps the methods
		// added to it with defmethod.
		if (KV_STORE.hasRoot() && KV_STORE.getRawRoot() instanceof MultiFn) return null;
		// Dispatch is on (:storage conf), and :default names the fallback method.
		KV_STORE.bindRoot(new MultiFn("kv-store", (IFn) RT.keyword(null, "storage"), RT.keyword(null, "default"),
				RT.var("clojure.core", "global-hierarchy")));
		return KV_STORE;
	}
}
