/*
 * Builds a Lookup that reads the first tier and falls back to the second, for both cached and
 * uncached reads.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (double-lookup m1 m2): a two-tier lookup: k is read from m1, and from m2 when m1 lacks it. */
public final class cache$double_lookup extends AFunction
{
	static final Var GET_FROM_CACHE = RT.var("torvania.cache", "get-from-cache");
	static final Var GET_UNCACHED = RT.var("torvania.cache", "get-uncached");
	static final Var MISS = RT.var("torvania.cache", "miss");

	public Object invoke(Object m1, Object m2)
	{
		return new cache$fn__1689.Lookup()
		{
			Object read(Var get, Object k, Object nf)
			{
				// The private miss sentinel, not the caller's nf, is passed to m1, so any value m1
				// gives other than miss, nil included, is returned without asking m2.
				Object miss = MISS.getRawRoot();
				Object v = ((IFn) get.getRawRoot()).invoke(m1, k, miss);
				// Only m2 sees nf; a key absent from both tiers yields nf.
				return v != miss ? v : ((IFn) get.getRawRoot()).invoke(m2, k, nf);
			}

			public Object getFromCache(Object k, Object nf)
			{
				return read(GET_FROM_CACHE, k, nf);
			}

			public Object getUncached(Object k, Object nf)
			{
				return read(GET_UNCACHED, k, nf);
			}
		};
	}
}
