package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.db.Db;

/**
 * (get-db o): the database value o gives: o itself when a database, a Connection's current value, else the database
 * in storage a URI or connection-resources map names (the map's :db when it has one): the empty database over the
 * index trees its root map names (torvania.index/load-index), with the log past them replayed (Db.withDatoms).
 * The value of a mem database is named by the database's name, as the peer names it, any other by its id.
 */
public final class integrity$get_db extends AFunction {
	static final Var EMPTY = RT.var("torvania.db", "empty-db"), LOAD = RT.var("torvania.index", "load-index"),
			TX_RANGE = RT.var("torvania.clusterfs", "tx-range");

	public Object invoke(Object o) {
		if (o instanceof Database) return o;
		if (o instanceof Connection) return ((Connection) o).db();
		Object cr = o instanceof String ? my("connection-resources", o) : o;
		if (RT.get(cr, DB) != null) return RT.get(cr, DB);
		Object olookup = RT.get(cr, OLOOKUP), id = RT.get(cr, DB_ID), rid = RT.get(RT.get(cr, ROOT), INDEX_ROOT);
		Db db = (Db) cv(EMPTY, peer$connect_uri.isMem(RT.get(cr, CONF)) ? RT.get(cr, DB_NAME) : id);
		if (rid != null) {
			Object idx = cv(LOAD, olookup, rid);
			db = db.withIndex(idx, olookup, RT.longCast(RT.get(idx, T)));
		}
		for (ISeq s = RT.seq(cv(TX_RANGE, olookup, id, db.basisT() + 1, null)); s != null; s = s.next())
			db = (Db) RT.get(db.withDatoms(RT.get(s.first(), DATA)), kw("db-after"));
		return db;
	}
}
