package torvania;

import clojure.lang.AFunction;
import com.google.common.cache.Cache;

/** clear for a Guava Cache: invalidates every entry. */
public final class cache$fn__1816 extends AFunction
{
	public Object invoke(Object c)
	{
		((Cache) c).invalidateAll();
		// Always nil; invalidated entries are dropped, not reloaded.
		return null;
	}
}
