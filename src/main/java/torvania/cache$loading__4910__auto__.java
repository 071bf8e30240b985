package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form: refers clojure.core except remove (a CacheRemove method here) and imports Guava's
 * Cache, the tag of adapt-google-cache and create-computing. torvania.cache requires no namespace.
 */
public final class cache$loading__4910__auto__ extends AFunction
{
	static final Var REFER = RT.var("clojure.core", "refer");

	/**
	 * Excluding remove lets this namespace define the CacheRemove method remove without clashing
	 * with clojure.core's remove.
	 */
	public Object invoke()
	{
		((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), RT.keyword(null, "exclude"),
						  RT.vector(Symbol.intern("remove")));
		// Returns the imported Cache class, so Cache can be named unqualified in this namespace's
		// tags.
		return Namespace.findOrCreate(Symbol.intern("torvania.cache")).importClass(com.google.common.cache.Cache.class);
	}
}
