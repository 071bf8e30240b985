package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.db.Db;
import torvania.kv_cluster.KVCluster;

/**
 * (index-job cluster db-id db): the indexing job of database db-id at Db db's basis t: merges db's
 * novelty into its trees (torvania.index/merge-db), names the new index root in the db's root map (cas)
 * and marks the replaced nodes and index root as garbage. Returns merge-db's result; the caller puts
 * its current value over the new trees with (.withIndex db result (olookup cluster) (:t result)).
 */
public final class kv_cluster$index_job extends AFunction {
	static final Var MERGE_DB = RT.var("torvania.index", "merge-db"), MARK = RT.var("torvania.garbage", "mark-garbage");

	public Object invoke(Object cluster, Object dbId, Object db) {
		KVCluster c = (KVCluster) cluster;
		IPersistentMap r = (IPersistentMap) ((IFn) MERGE_DB.getRawRoot()).invoke(c, c.olookup, db, ((Db) db).basisT());
		Object[] roots = KVCluster.swap(c, (String) dbId, new AFunction() {
			public Object invoke(Object root) {
				return RT.assoc(root, kv_cluster$db_from_index.INDEX_ROOT, r.valAt(Keyword.intern("index-root-id")));
			}
		});
		IPersistentVector ids = (IPersistentVector) r.valAt(Keyword.intern("garbage-ids"));
		Object old = RT.get(roots[0], kv_cluster$db_from_index.INDEX_ROOT);
		if (old != null) ids = ids.cons(old);
		if (ids.count() > 0) ((IFn) MARK.getRawRoot()).invoke(c, null, ids, (long) ids.count(), 1000L);
		return r;
	}
}
