package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** (pending-garbage-count gmap cluster): how many ids of cluster garbage-agent state gmap holds that no leaf records yet. */
public final class garbage$pending_garbage_count extends AFunction {
	public Object invoke(Object gmap, Object cluster) {
		// A cluster with no entry counts as 0. The count comes back boxed as a Long.
		return (long) RT.count(RT.get(gmap, cluster));
	}
}
