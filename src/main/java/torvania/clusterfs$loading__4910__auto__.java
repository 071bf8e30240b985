package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of torvania.clusterfs: refers clojure.core and requires kv-cluster, cache and garbage. */
public final class clusterfs$loading__4910__auto__ extends AFunction {
	static final Var REFER = RT.var("clojure.core", "refer"), REQUIRE = RT.var("clojure.core", "require");

	public Object invoke() {
		((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
		// Loads these namespaces before any fn here runs. append reaches mark-garbage through its
		// var in torvania.garbage.
		return ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.kv-cluster"), Symbol.intern("torvania.cache"),
				Symbol.intern("torvania.garbage"));
	}
}
