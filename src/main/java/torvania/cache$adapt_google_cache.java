package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.google.common.cache.Cache;

/**
 * (adapt-google-cache cache), private: a Guava cache as a lookup. getFromCache goes through
 * gcache-get (a computing cache computes); getUncached gives only what the cache holds.
 */
public final class cache$adapt_google_cache extends AFunction
{
	static final Var GCACHE_GET = RT.var("torvania.cache", "gcache-get");

	public Object invoke(Object cache)
	{
		Cache c = (Cache) cache;
		return new cache$fn__1689.Lookup()
		{
			public Object getFromCache(Object k, Object nf)
			{
				// gcache-get dispatches on the cache type; a nil value counts as absent and
				// becomes nf.
				Object v = ((IFn) GCACHE_GET.getRawRoot()).invoke(c, k);
				return v == null ? nf : v;
			}

			public Object getUncached(Object k, Object nf)
			{
				// getIfPresent never runs a loader, even on a LoadingCache.
				Object v = c.getIfPresent(k);
				return v == null ? nf : v;
			}
		};
	}
}
