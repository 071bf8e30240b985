package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (ensure-root cluster lookup): [root-id root]: the cluster's GarbageRoot (created when absent), read through lookup when given. */
public final class garbage$ensure_root extends AFunction {
	static final Var ENSURE_ROOT_REF = RT.var("torvania.garbage", "ensure-root-ref");

	public Object invoke(Object cluster, Object lookup) {
		// The root is read through lookup when one is given, else straight from the cluster.
		Object id = ((IFn) ENSURE_ROOT_REF.getRawRoot()).invoke(cluster);
		return RT.vector(id, garbage$gc_get_node.read(cluster, lookup, id));
	}
}
