package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import torvania.clusterfs.ClusterFS;

/**
 * (path-to-t cs olookup t): the entries {:t :id :count} leading from log tree node cs (a ClusterFS) down to the log
 * segment holding t: at each level the last entry starting at or before t (the first when t is before them all).
 * The path ends early at a node olookup does not find.
 */
public final class integrity$path_to_t extends AFunction {
	public Object invoke(Object cs, Object olookup, Object t) {
		PersistentVector path = PersistentVector.EMPTY;
		long x = RT.longCast(t);
		for (ClusterFS n = (ClusterFS) cs; n != null && n.entries.count() > 0; ) {
			Object e = n.entries.nth(0);
			// Scanning stops at the first entry past t: starts 10, 20, 30 with t 25 pick 20, and t
			// 5 picks 10.
			for (int i = 1; i < n.entries.count() && RT.longCast(RT.get(n.entries.nth(i), T)) <= x; i++) e = n.entries.nth(i);
			path = path.cons(e);
			// A level-1 node holds segments, so its entry ends the path.
			n = n.level > 1 ? (ClusterFS) get(olookup, RT.get(e, ID)) : null;
		}
		return path;
	}
}
