package torvania;

import clojure.lang.AFunction;

/** (lookup-index lookup cmpi rootid): the Index tree stored under rootid, its nodes read through lookup, ordered by cmpi. */
public final class index$lookup_index extends AFunction {
	public Object invoke(Object lookup, Object cmpi, Object rootid) {
		// merge-one-index calls this only for a non-nil root id and handles a missing tree itself.
		return new index$fn__5303.Index(lookup, cmpi, rootid);
	}
}
