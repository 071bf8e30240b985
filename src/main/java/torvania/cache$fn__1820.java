package torvania;

import clojure.lang.AFunction;

import java.util.concurrent.ConcurrentMap;

/** clear for a ConcurrentMap: removes every entry. */
public final class cache$fn__1820 extends AFunction
{
	public Object invoke(Object c)
	{
		((ConcurrentMap) c).clear();
		// Always nil, matching clear on a Guava Cache.
		return null;
	}
}
