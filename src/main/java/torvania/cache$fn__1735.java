package torvania;

import clojure.lang.AFunction;
import com.google.common.cache.Cache;

/** fast-count for a Guava Cache: its approximate size, read without walking the entries. */
public final class cache$fn__1735 extends AFunction
{
	public Object invoke(Object c)
	{
		// size() returns a long and can count expired entries not yet cleaned up.
		return ((Cache) c).size();
	}
}
