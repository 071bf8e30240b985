package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;

/** (fn->lookup f): a lookup whose value for k is (f k), nil counting as not found. */
public final class cache$fn__GT_lookup extends AFunction
{
	public Object invoke(Object f)
	{
		return new cache$fn__1689.Lookup()
		{
			public Object getFromCache(Object k, Object nf)
			{
				// Called on every read; nothing is kept between calls.
				Object v = ((IFn) f).invoke(k);
				return v == null ? nf : v;
			}

			public Object getUncached(Object k, Object nf)
			{
				// f has no cache to skip, so both reads call it and recompute.
				return getFromCache(k, nf);
			}
		};
	}
}
