package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Named;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.BoundStatement;
import com.datastax.driver.core.ConsistencyLevel;
import com.datastax.driver.core.PreparedStatement;
import com.datastax.driver.core.Session;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;

/**
 * (cql-insert session table v-map consistent?): writes the row v-map (column keyword -> value,
 * byte arrays as blobs) at QUORUM; consistent? makes it IF NOT EXISTS (serial SERIAL). True when
 * written, false when consistent? found the row already there.
 */
public final class kv_cassandra$cql_insert extends AFunction {
	static final Var INSERT_STMT = RT.var("torvania.kv-cassandra", "insert-stmt");

	/** [col-names values] of v-map, by column name, so one map shape always prepares one statement. */
	static Object[] columns(Object vMap) {
		// Keys are compared by name, so :id and "id" collapse to one column, and one of their
		// values silently wins.
		TreeMap<String, Object> sorted = new TreeMap<>();
		for (Object o : (Iterable<?>) vMap) {
			Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
			Object v = e.getValue();
			sorted.put(e.getKey() instanceof Named ? ((Named) e.getKey()).getName() : e.getKey().toString(),
					v instanceof byte[] ? ByteBuffer.wrap((byte[]) v) : v);
		}
		// values follow col-names order, which is the order of the statement's ? marks.
		return new Object[] { PersistentVector.create(sorted.keySet()), sorted.values().toArray() };
	}

	public Object invoke(Object session, Object table, Object vMap, Object consistent) {
		Object[] cols = columns(vMap);
		// consistent? is normalised to true or false, whatever truthy value the caller passed.
		PreparedStatement ps = (PreparedStatement) ((IFn) INSERT_STMT.getRawRoot()).invoke(session, table, cols[0],
				RT.booleanCast(consistent) ? Boolean.TRUE : Boolean.FALSE);
		BoundStatement b = ps.bind((Object[]) cols[1]);
		b.setConsistencyLevel(ConsistencyLevel.QUORUM).setSerialConsistencyLevel(ConsistencyLevel.SERIAL);
		// A plain insert always reports applied. Only IF NOT EXISTS can make this false.
		return ((Session) session).execute(b).wasApplied();
	}
}
