package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.cache.GoogleCache;

/**
 * Method builder of gcache-get (GoogleCache): returns the dispatch fn over the given method cache. A
 * target implementing GoogleCache gets its interface method, nil gets nil, any other the impl found
 * through the protocol's :impls (class, superclasses, interfaces), cached by class.
 */
public final class cache$fn__1744 extends AFunction
{
	static final Var CACHE_PROTOCOL_FN = RT.var("clojure.core", "-cache-protocol-fn");

	public Object invoke(Object cache)
	{
		AFunction f = new AFunction()
		{
			public Object invoke(Object c, Object k)
			{
				// Direct implementers skip the class cache entirely.
				if (c instanceof GoogleCache) return ((GoogleCache) c).gcache_get(k);
				// Checked after instanceof: a nil cache yields nil for any k, whatever impls are
				// extended.
				if (c == null) return null;
				// Keyed by the exact class; on a miss -cache-protocol-fn resolves the impl,
				// updates the cache, or throws when none exists.
				IFn impl = __methodImplCache.fnFor(c.getClass());
				// The interface case is taken above, so no interface fn is handed over here.
				if (impl == null) impl = (IFn) ((IFn) CACHE_PROTOCOL_FN.getRawRoot()).invoke(this, c, GoogleCache.class, null);
				return impl.invoke(c, k);
			}
		};
		// Must be set before the fn is used, as invoke reads it on every call.
		f.__methodImplCache = (MethodImplCache) cache;
		return f;
	}
}
