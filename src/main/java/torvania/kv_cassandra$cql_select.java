package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.ConsistencyLevel;
import com.datastax.driver.core.Row;
import com.datastax.driver.core.utils.Bytes;

/**
 * (cql-select session table id consistent?): row id as {:id :rev :val} (val a byte array, rev nil
 * when never set), or nil. consistent? reads at SERIAL, which sees every compare-and-swap already
 * decided, even one still being committed; else the read is at QUORUM, matching the QUORUM writes.
 */
public final class kv_cassandra$cql_select extends AFunction {
	static final Var SELECT_STMT = RT.var("torvania.kv-cassandra", "select-stmt");
	static final Var SELECT_WITH_CONSISTENCY = RT.var("torvania.kv-cassandra", "select-with-consistency");
	static final Keyword ID = Keyword.intern("id"), REV = Keyword.intern("rev"), VAL = Keyword.intern("val");

	public Object invoke(Object session, Object table, Object id, Object consistent) {
		Object stmt = ((IFn) SELECT_STMT.getRawRoot()).invoke(session, table);
		// With consistent?, the read itself runs at SERIAL; the serial level passed below is
		// SERIAL either way.
		ConsistencyLevel cl = RT.booleanCast(consistent) ? ConsistencyLevel.SERIAL : ConsistencyLevel.QUORUM;
		Row row = (Row) ((IFn) SELECT_WITH_CONSISTENCY.getRawRoot()).invoke(session, stmt, cl, ConsistencyLevel.SERIAL, id);
		// A missing row is nil, not a map of nils.
		if (row == null) return null;
		// The isNull checks matter because getLong gives 0 for an unset column, so an unset rev
		// stays nil rather than 0.
		return RT.map(ID, row.getString("id"), REV, row.isNull("rev") ? null : row.getLong("rev"),
				VAL, row.isNull("val") ? null : Bytes.getArray(row.getBytes("val")));
	}
}
