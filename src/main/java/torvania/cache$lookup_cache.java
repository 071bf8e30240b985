package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.google.common.cache.Cache;
import torvania.cache.CacheKeys;

import java.util.Map;

/**
 * (lookup-cache m cache [f]): a read-through lookup: a key is read from cache, and on a miss from m,
 * whose non-nil value is then put into cache (with f, only when (f v) is true). getUncached reads
 * m alone; cache-keys gives the keys cache holds.
 */
public final class cache$lookup_cache extends AFunction
{
	static final Var GET_FROM_CACHE = RT.var("torvania.cache", "get-from-cache");
	static final Var GET_UNCACHED = RT.var("torvania.cache", "get-uncached");
	static final Var PUT = RT.var("torvania.cache", "put");
	static final Var CACHE_KEYS = RT.var("torvania.cache", "cache-keys");
	static final Var MISS = RT.var("torvania.cache", "miss");

	public Object invoke(Object m, Object cache)
	{
		return invoke(m, cache, null);
	}

	public Object invoke(Object m, Object cache, Object f)
	{
		// Closes over m, cache and f, so each call gives a separate lookup object.
		final class ReadThrough implements cache$fn__1689.Lookup, CacheKeys
		{
			public Object getFromCache(Object k, Object nf)
			{
				IFn get = (IFn) GET_FROM_CACHE.getRawRoot();
				Object miss = MISS.getRawRoot();
				// Comparing with miss counts a nil held in cache as a hit, so m is not read for
				// it.
				Object v = get.invoke(cache, k, miss);
				if (v != miss) return v;
				v = get.invoke(m, k, miss);
				if (v == miss) return nf;
				// Nil values are never cached, so they are read from m every time. A value f
				// rejects is still returned, just not cached.
				if (v != null && (f == null || RT.booleanCast(((IFn) f).invoke(v))))
					((IFn) PUT.getRawRoot()).invoke(cache, k, v);
				return v;
			}

			public Object getUncached(Object k, Object nf)
			{
				// Reads m only, and never fills cache.
				return ((IFn) GET_UNCACHED.getRawRoot()).invoke(m, k, nf);
			}

			public Object cache_keys()
			{
				// Guava caches and plain maps are read directly. Anything else goes through the
				// cache-keys protocol fn.
				if (cache instanceof Cache) return RT.seq(((Cache) cache).asMap().keySet());
				if (cache instanceof Map) return RT.seq(((Map) cache).keySet());
				return ((IFn) CACHE_KEYS.getRawRoot()).invoke(cache);
			}
		}
		return new ReadThrough();
	}
}
