package torvania;

import clojure.lang.AFunction;

import java.util.concurrent.ConcurrentMap;

/** remove for a ConcurrentMap: drops the entry for k and returns its value (nil if absent). */
public final class cache$fn__1822 extends AFunction
{
	public Object invoke(Object c, Object k)
	{
		// A second remove of the same k gives nil.
		return ((ConcurrentMap) c).remove(k);
	}
}
