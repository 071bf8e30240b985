package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** fast-count for any other value: (count c), as a long. */
public final class cache$fn__1737 extends AFunction
{
	public Object invoke(Object c)
	{
		// RT.count walks seqs that aren't counted, so this can be linear.
		return (long) RT.count(c);
	}
}
