package torvania;

import clojure.lang.AFunction;
import com.google.common.cache.Cache;

/** gcache-get for a plain Guava Cache: the value held for k, or nil. */
public final class cache$fn__1759 extends AFunction
{
	public Object invoke(Object c, Object k)
	{
		// No loader runs; an absent or evicted key yields nil.
		return ((Cache) c).getIfPresent(k);
	}
}
