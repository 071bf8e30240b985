package torvania;

import clojure.lang.AFunction;
import clojure.lang.Counted;
import clojure.lang.ISeq;
import clojure.lang.RT;

/** (bounded-count n coll): the count of coll when it is counted, else the number of its first n items (realizing no more). */
public final class index$bounded_count extends AFunction {
	static long count(long n, Object coll) {
		// A Counted coll returns its full count, even when that exceeds n.
		if(coll instanceof Counted)
			return ((Counted) coll).count();
		long i = 0;
		// Stops after n items, so an infinite seq still ends the loop.
		for(ISeq s = RT.seq(coll); s != null && i < n; s = s.next())
			i++;
		return i;
	}

	public Object invoke(Object n, Object coll) {
		return count(((Number) n).longValue(), coll);
	}
}
