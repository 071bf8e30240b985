package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.google.common.cache.Cache;

/**
 * (get-from-cache m k nf): the value for k through m's caches, or nf. m is a lookup, a Guava
 * cache (a computing one computes the value) or any map.
 */
public final class cache$get_from_cache extends AFunction
{
	static final Var ADAPT = RT.var("torvania.cache", "adapt-google-cache");

	public Object invoke(Object m, Object k, Object nf)
	{
		// Wrapped on each call, so reads go through gcache-get and a computing cache computes.
		if (m instanceof Cache) m = ((IFn) ADAPT.getRawRoot()).invoke(m);
		if (m instanceof cache$fn__1689.Lookup) return ((cache$fn__1689.Lookup) m).getFromCache(k, nf);
		// Any other m, nil included, is read with get, so a nil m yields nf.
		return RT.get(m, k, nf);
	}
}
