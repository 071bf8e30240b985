package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayDeque;
import java.util.List;
import torvania.db.Db;
import torvania.kv_cluster.KVCluster;

/**
 * (get-db o): the database value o gives: o itself when a database, a Connection's current value, else the database
 * in storage a URI or connection-resources map names (the map's :db when it has one): the empty database over the
 * index trees its root map names (torvania.index/load-index), with the log past them replayed (Db.withDatoms).
 * The value of a mem database is named by the database's name, as the peer names it, any other by its id; for the
 * latter the fulltext root stored with the trees becomes this process's, the replayed datoms indexed on top.
 */
public final class integrity$get_db extends AFunction {
	static final Var EMPTY = RT.var("torvania.db", "empty-db"), LOAD = RT.var("torvania.index", "load-index"),
			TX_RANGE = RT.var("torvania.clusterfs", "tx-range"), INTEGRATE = RT.var("torvania.peer", "integrate-lucene");

	public Object invoke(Object o) {
		// The checks run in this order; a Connection yields its current value, not what storage
		// holds.
		if (o instanceof Database) return o;
		if (o instanceof Connection) return ((Connection) o).db();
		Object cr = o instanceof String ? callOwn("connection-resources", o) : o;
		// A :db already in the resources is returned without reading storage.
		if (RT.get(cr, DB) != null) return RT.get(cr, DB);
		Object olookup = RT.get(cr, OLOOKUP), id = RT.get(cr, DB_ID), rid = RT.get(RT.get(cr, ROOT), INDEX_ROOT);
		boolean mem = peer$connect_uri.isMem(RT.get(cr, CONF)), ft = false;
		// A mem database is named by :db-name; any other by :db-id.
		Db db = (Db) callVar(EMPTY, mem ? RT.get(cr, DB_NAME) : id);
		// With no index root, the whole log from the empty database's basis on is replayed onto
		// it.
		if (rid != null) {
			Object idx = callVar(LOAD, olookup, rid);
			db = db.withIndex(idx, olookup, RT.longCast(RT.get(idx, T)));
			ft = !mem && kv_cluster$db_from_index.loadFulltext((KVCluster) RT.get(cr, CLUSTER), idx, id);
		}
		// Replay starts one past the index basis t and runs to the log's end (nil upper bound).
		for (ISeq s = RT.seq(callVar(TX_RANGE, olookup, id, db.basisT() + 1, null)); s != null; s = s.next()) {
			Object r = db.withDatoms(RT.get(s.first(), DATA));
			// after is a fresh local because db is reassigned, and the lambda may only capture an
			// effectively final variable.
			Db after = db = (Db) RT.get(r, kw("db-after"));
			// Fulltext receives each transaction's tx-data only when a stored fulltext root was
			// loaded.
			if (ft) callVar(INTEGRATE, (IDeref) () -> after, new ArrayDeque<>(List.of(RT.get(r, kw("tx-data")))));
		}
		return db;
	}
}
