package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of torvania.integrity: refers clojure.core less indexed? (the namespace defines its own) and requires what the checks read through. */
public final class integrity$loading__4910__auto__ extends AFunction {
	static final Var REFER = RT.var("clojure.core", "refer"), REQUIRE = RT.var("clojure.core", "require");

	public Object invoke() {
		((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), RT.keyword(null, "exclude"), RT.vector(Symbol.intern("indexed?")));
		Object[] nss = {"torvania.db", "torvania.cache", "torvania.index", "torvania.garbage", "torvania.kv-cluster", "torvania.clusterfs",
				"torvania.fulltext", "torvania.peer"};
		// The strings become symbols in place, so one array serves as require's argument list.
		for (int i = 0; i < nss.length; i++) nss[i] = Symbol.intern((String) nss[i]);
		// All namespaces load through one require call, in this order.
		return ((IFn) REQUIRE.getRawRoot()).applyTo(RT.seq(nss));
	}
}
