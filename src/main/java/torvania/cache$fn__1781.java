package torvania;

import clojure.lang.AFunction;
import com.google.common.cache.Cache;

/** put for a Guava Cache: stores v under k (returns nil, as Cache.put does). */
public final class cache$fn__1781 extends AFunction
{
	public Object invoke(Object c, Object k, Object v)
	{
		((Cache) c).put(k, v);
		// Always nil: the previous value is not reported, unlike put on a ConcurrentMap.
		return null;
	}
}
