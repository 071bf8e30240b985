package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.BoundStatement;
import com.datastax.driver.core.ConsistencyLevel;
import com.datastax.driver.core.PreparedStatement;
import com.datastax.driver.core.Session;

import java.util.Arrays;

/**
 * (cql-update session table id ensure-rev v-map): sets the columns of v-map (keyword -> value) on
 * row id only while its rev column still equals ensure-rev (nil: no rev yet), as a lightweight
 * transaction at QUORUM (serial SERIAL). True when applied, false when the row moved on or is gone.
 */
public final class kv_cassandra$cql_update extends AFunction {
	static final Var UPDATE_STMT = RT.var("torvania.kv-cassandra", "update-stmt");

	public Object invoke(Object session, Object table, Object id, Object ensureRev, Object vMap) {
		// columns sorts v-map by name, so the SET clause and the first values line up. id and
		// ensure-rev follow in the order of WHERE id = ? IF rev = ?.
		Object[] cols = kv_cassandra$cql_insert.columns(vMap);
		Object[] values = (Object[]) cols[1];
		PreparedStatement ps = (PreparedStatement) ((IFn) UPDATE_STMT.getRawRoot()).invoke(session, table, cols[0]);
		// Example: v-map {:rev 4 :val b} with ensure-rev 3 binds [4 b id 3].
		Object[] args = Arrays.copyOf(values, values.length + 2);
		args[values.length] = id;
		args[values.length + 1] = ensureRev;
		BoundStatement b = ps.bind(args);
		b.setConsistencyLevel(ConsistencyLevel.QUORUM).setSerialConsistencyLevel(ConsistencyLevel.SERIAL);
		return ((Session) session).execute(b).wasApplied();
	}
}
