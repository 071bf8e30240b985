package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.IPersistentVector;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayList;
import torvania.clusterfs.ClusterFS;

/**
 * (log-dir-entry-seq {:keys [cluster olookup]} t): the segment entries {:t :id :count :dir} of the database's log tree,
 * dir after dir, from the segment holding t on (path-to-t). A dir olookup does not find gives none.
 */
public final class integrity$log_dir_entry_seq extends AFunction {
	static final Var GET_ROOT = RT.var("torvania.kv-cluster", "get-root");

	/** The database's root map as storage holds it now. */
	static Object root(Object cr) {
		return callVar(GET_ROOT, RT.get(cr, CLUSTER), RT.get(cr, DB_ID));
	}

	/** The root node of the database's log tree; nil when it has none or olookup does not find it. */
	static ClusterFS logRoot(Object cr) {
		Object id = RT.get(root(cr), LOG_ROOT);
		return id == null ? null : (ClusterFS) get(RT.get(cr, OLOOKUP), id);
	}

	public Object invoke(Object cr, Object t) {
		Object olookup = RT.get(cr, OLOOKUP);
		ClusterFS root = logRoot(cr);
		// An absent or empty log root gives an empty vector before path-to-t is asked.
		if (root == null || root.entries.count() == 0) return PersistentVector.EMPTY;
		// Only the dir entry of the path is used; the segment is chosen again below.
		Object start = ((IPersistentVector) callOwn("path-to-t", root, olookup, t)).nth(0);
		ArrayList<Object> out = new ArrayList<>();
		boolean on = false;
		for (Object de : (Iterable<?>) root.entries) {
			// on turns true at the start dir and stays true, so every dir from it to the end is
			// read and earlier dirs are never fetched.
			ClusterFS dir = (on |= de.equals(start)) ? (ClusterFS) get(olookup, RT.get(de, ID)) : null;
			if (dir != null) for (Object se : (Iterable<?>) dir.entries) out.add(RT.assoc(se, kw("dir"), RT.get(de, ID)));
		}
		int k = 0;
		while (k + 1 < out.size() && RT.longCast(RT.get(out.get(k + 1), T)) <= RT.longCast(t)) k++;
		// Math.min keeps subList valid when out is empty.
		return PersistentVector.create(out.subList(Math.min(k, out.size()), out.size()));
	}
}
