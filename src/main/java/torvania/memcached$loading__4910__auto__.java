package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of torvania.memcached: refers clojure.core, less the names the namespace defines, and
 * requires torvania.cache, whose protocols the cache of get-cache implements.
 */
public final class memcached$loading__4910__auto__ extends AFunction {
	static final Var REFER = RT.var("clojure.core", "refer"), REQUIRE = RT.var("clojure.core", "require");

	public Object invoke() {
		((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), RT.keyword(null, "exclude"),
				RT.vector(Symbol.intern("factory*"), Symbol.intern("factory"), Symbol.intern("client-ref"),
						Symbol.intern("connect-client"), Symbol.intern("fits-in-memcached?"), Symbol.intern("get-cache")));
		// This runs after refer, as in an ns form, and loads torvania.cache, whose protocols the
		// Memcache of get-cache implements.
		return ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.cache"));
	}
}
