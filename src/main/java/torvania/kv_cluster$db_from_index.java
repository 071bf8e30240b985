package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.db.Db;
import torvania.kv_cluster.KVCluster;

/**
 * (db-from-index cluster db-id): the database db-id as its index trees in storage hold it: (empty-db db-id)
 * over the trees its root's :index/root-id names (torvania.index/load-index), or the empty database while
 * it has none. The log past the trees' t is still to be replayed (torvania.peer/load-db-from-basis).
 */
public final class kv_cluster$db_from_index extends AFunction {
	static final Var EMPTY_DB = RT.var("torvania.db", "empty-db"), GET_ROOT = RT.var("torvania.kv-cluster", "get-root"),
			LOAD_INDEX = RT.var("torvania.index", "load-index");
	static final Keyword INDEX_ROOT = Keyword.intern("index", "root-id");

	public Object invoke(Object cluster, Object dbId) {
		Object rid = RT.get(((IFn) GET_ROOT.getRawRoot()).invoke(cluster, dbId), INDEX_ROOT);
		Db db = (Db) ((IFn) EMPTY_DB.getRawRoot()).invoke(dbId);
		if (rid == null) return db;
		Object olookup = ((KVCluster) cluster).olookup, idx = ((IFn) LOAD_INDEX.getRawRoot()).invoke(olookup, rid);
		return db.withIndex(idx, olookup, RT.longCast(RT.get(idx, Keyword.intern("t"))));
	}
}
