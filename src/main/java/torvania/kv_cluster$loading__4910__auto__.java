package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of torvania.kv-cluster: refers clojure.core and requires the cache, codec, index, garbage and db namespaces. */
public final class kv_cluster$loading__4910__auto__ extends AFunction {
	static final Var REFER = RT.var("clojure.core", "refer"), REQUIRE = RT.var("clojure.core", "require");

	/**
	 * This runs right after in-ns, so the required namespaces are loaded before any var of this
	 * namespace is defined.
	 */
	public Object invoke() {
		((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
		return ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.cache"), Symbol.intern("torvania.fressian"),
				Symbol.intern("torvania.index"), Symbol.intern("torvania.garbage"), Symbol.intern("torvania.db"));
	}
}
