package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.ArrayList;
import torvania.clusterfs.ClusterFS;

/**
 * (clusterfs-path-reachability cfs olookup progress): walks the log tree below ClusterFS node cfs (nil: none):
 * {:problem :unreachable-log-node :id :level :t} for each node an entry names that olookup does not find. progress per node.
 */
public final class integrity$clusterfs_path_reachability extends AFunction {
	public Object invoke(Object cfs, Object olookup, Object progress) {
		ArrayList<Object> out = new ArrayList<>();
		// A nil cfs gives an empty vector.
		if (cfs != null) walk((ClusterFS) cfs, olookup, progress, out);
		return PersistentVector.create(out);
	}

	static void walk(ClusterFS n, Object olookup, Object progress, ArrayList<Object> out) {
		for (Object e : (Iterable<?>) n.entries) {
			Object c = get(olookup, RT.get(e, ID));
			// Ticks once per entry, whether or not the lookup finds it.
			tick(progress, 1, 1);
			// level - 1 is the level of the node the entry names. Below a level-1 node nothing is
			// walked further.
			if (c == null) out.add(problem("unreachable-log-node", ID, RT.get(e, ID), kw("level"), n.level - 1, T, RT.get(e, T)));
			else if (n.level > 1) walk((ClusterFS) c, olookup, progress, out);
		}
	}
}
