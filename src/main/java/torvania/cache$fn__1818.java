package torvania;

import clojure.lang.AFunction;
import com.google.common.cache.Cache;

/** remove for a Guava Cache: drops the entry for k and returns its value (nil if absent). */
public final class cache$fn__1818 extends AFunction
{
	public Object invoke(Object c, Object k)
	{
		// Goes through asMap because Cache.invalidate returns nothing, and this yields the removed
		// value.
		return ((Cache) c).asMap().remove(k);
	}
}
