package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.IOException;
import torvania.db.Db;
import torvania.fulltext.Root;
import torvania.kv_cluster.KVCluster;

/**
 * (db-from-index cluster db-id): the database db-id as its index trees in storage hold it: (empty-db db-id)
 * over the trees its root's :index/root-id names (torvania.index/load-index), or the empty database while
 * it has none; the fulltext root the index root map names (:fulltext) becomes db-id's in this process.
 * The log past the trees' t is still to be replayed (torvania.peer/load-db-from-basis).
 */
public final class kv_cluster$db_from_index extends AFunction {
	static final Var EMPTY_DB = RT.var("torvania.db", "empty-db"), GET_ROOT = RT.var("torvania.kv-cluster", "get-root"),
			LOAD_INDEX = RT.var("torvania.index", "load-index");
	static final Keyword INDEX_ROOT = Keyword.intern("index", "root-id"), FULLTEXT = Keyword.intern("fulltext");

	/** Loads the fulltext root index root map idx names (read from c) as the root of database id; true when it names one. */
	static boolean loadFulltext(KVCluster c, Object idx, Object id) {
		Object fid = RT.get(idx, FULLTEXT);
		// Without :fulltext, this process's fulltext root for id is left unchanged.
		if (fid == null) return false;
		try {
			// Keys the root asks for are read and decoded through the same c.get as the root
			// itself.
			Root.load(id, (Root) KVCluster.decode(c.get((String) fid)), k -> KVCluster.decode(c.get((String) k)));
		} catch (IOException e) {
			// The IOException is rethrown unchecked and unwrapped, so callers see its original
			// type.
			throw Util.sneakyThrow(e);
		}
		return true;
	}

	public Object invoke(Object cluster, Object dbId) {
		Object rid = RT.get(((IFn) GET_ROOT.getRawRoot()).invoke(cluster, dbId), INDEX_ROOT);
		Db db = (Db) ((IFn) EMPTY_DB.getRawRoot()).invoke(dbId);
		if (rid == null) return db;
		// The trees are loaded through olookup, so their nodes come from the cluster's caches.
		Object olookup = ((KVCluster) cluster).olookup, idx = ((IFn) LOAD_INDEX.getRawRoot()).invoke(olookup, rid);
		// Fulltext is loaded before the db is built, and both come from the same index root map.
		loadFulltext((KVCluster) cluster, idx, dbId);
		// :t of the index root map is the basis after which the log is replayed.
		return db.withIndex(idx, olookup, RT.longCast(RT.get(idx, Keyword.intern("t"))));
	}
}
