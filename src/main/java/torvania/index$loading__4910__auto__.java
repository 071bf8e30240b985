package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of torvania.index: refers clojure.core less bounded-count (defined here) and requires
 * the namespaces it calls: fressian (handlers, encoding), cache (olookup reads), iter, db.
 */
public final class index$loading__4910__auto__ extends AFunction {
	static final Var REFER = RT.var("clojure.core", "refer");
	static final Var REQUIRE = RT.var("clojure.core", "require");

	/**
	 * Refers clojure.core first, excluding bounded-count, so that this namespace's own
	 * bounded-count does not clash with the core one.
	 */
	public Object invoke() {
		((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), RT.keyword(null, "exclude"),
				RT.vector(Symbol.intern("bounded-count")));
		return ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.fressian"), Symbol.intern("torvania.cache"),
				Symbol.intern("torvania.iter"), Symbol.intern("torvania.db"));
	}
}
