package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.cache.CacheKeys;

/**
 * Method builder of cache-keys (CacheKeys): returns the dispatch fn over the given method cache. A
 * target implementing CacheKeys gets its interface method, nil gets nil, any other the impl found
 * through the protocol's :impls (class, superclasses, interfaces), cached by class.
 */
public final class cache$fn__1724 extends AFunction
{
	static final Var CACHE_PROTOCOL_FN = RT.var("clojure.core", "-cache-protocol-fn");

	public Object invoke(Object cache)
	{
		AFunction f = new AFunction()
		{
			public Object invoke(Object c)
			{
				// Direct implementers skip the class cache entirely.
				if (c instanceof CacheKeys) return ((CacheKeys) c).cache_keys();
				// Checked after instanceof: nil yields nil whatever impls are extended.
				if (c == null) return null;
				// Keyed by the exact class; on a miss -cache-protocol-fn resolves the impl,
				// updates the cache, or throws when none exists.
				IFn impl = __methodImplCache.fnFor(c.getClass());
				// The interface case is taken above, so no interface fn is handed over here.
				if (impl == null) impl = (IFn) ((IFn) CACHE_PROTOCOL_FN.getRawRoot()).invoke(this, c, CacheKeys.class, null);
				return impl.invoke(c);
			}
		};
		// Must be set before the fn is used, as invoke reads it on every call.
		f.__methodImplCache = (MethodImplCache) cache;
		return f;
	}
}
