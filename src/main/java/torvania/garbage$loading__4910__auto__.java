package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of torvania.garbage: refers clojure.core and requires fressian (handlers, encoding) and cache (node lookups). */
public final class garbage$loading__4910__auto__ extends AFunction {
	static final Var REFER = RT.var("clojure.core", "refer");
	static final Var REQUIRE = RT.var("clojure.core", "require");

	public Object invoke() {
		((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
		// Loads the namespaces whose encoding and cache-lookup vars these functions call.
		return ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.fressian"), Symbol.intern("torvania.cache"));
	}
}
