package torvania;

import clojure.lang.AFunction;
import com.datastax.driver.core.BoundStatement;
import com.datastax.driver.core.ConsistencyLevel;
import com.datastax.driver.core.PreparedStatement;
import com.datastax.driver.core.Session;

/**
 * (select-with-consistency session stmt consistency serial id): runs the prepared select stmt for
 * row id at the ConsistencyLevel consistency with the serial consistency serial; the driver Row, or
 * nil when there is none.
 */
public final class kv_cassandra$select_with_consistency extends AFunction {
	public Object invoke(Object session, Object stmt, Object consistency, Object serial, Object id) {
		BoundStatement b = ((PreparedStatement) stmt).bind(id);
		b.setConsistencyLevel((ConsistencyLevel) consistency).setSerialConsistencyLevel((ConsistencyLevel) serial);
		// The select is by primary key id, so there is at most one row. one() gives null when
		// there is none.
		return ((Session) session).execute(b).one();
	}
}
