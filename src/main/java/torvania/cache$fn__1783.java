package torvania;

import clojure.lang.AFunction;

import java.util.concurrent.ConcurrentMap;

/** put for a ConcurrentMap: stores v under k, returning the value it replaced. */
public final class cache$fn__1783 extends AFunction
{
	public Object invoke(Object c, Object k, Object v)
	{
		// Unlike put on a Guava Cache, the previous value comes back, nil when k was new.
		return ((ConcurrentMap) c).put(k, v);
	}
}
