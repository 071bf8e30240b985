package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.google.common.cache.Cache;

/**
 * (get-uncached m k nf): the value for k read past m's caches (which it neither reads nor fills),
 * or nf. A Guava cache gives what it holds without computing; a map is read as it is.
 */
public final class cache$get_uncached extends AFunction
{
	static final Var ADAPT = RT.var("torvania.cache", "adapt-google-cache");

	public Object invoke(Object m, Object k, Object nf)
	{
		// Adapted too, so the read uses getIfPresent and never runs a loader.
		if (m instanceof Cache) m = ((IFn) ADAPT.getRawRoot()).invoke(m);
		if (m instanceof cache$fn__1689.Lookup) return ((cache$fn__1689.Lookup) m).getUncached(k, nf);
		// A plain map has no cache to skip; a nil m yields nf.
		return RT.get(m, k, nf);
	}
}
