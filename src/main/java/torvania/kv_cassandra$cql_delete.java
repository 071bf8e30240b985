/*
 * Deletes one row by id at QUORUM: gets the table's prepared DELETE from the delete-stmt var,
 * binds the id and runs it on the session.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.BoundStatement;
import com.datastax.driver.core.ConsistencyLevel;
import com.datastax.driver.core.PreparedStatement;
import com.datastax.driver.core.Session;

/** (cql-delete session table id): removes row id at QUORUM; nil. */
public final class kv_cassandra$cql_delete extends AFunction {
	static final Var DELETE_STMT = RT.var("torvania.kv-cassandra", "delete-stmt");

	public Object invoke(Object session, Object table, Object id) {
		// The var's root is read on every call, so redefining delete-stmt takes effect at once.
		BoundStatement b = ((PreparedStatement) ((IFn) DELETE_STMT.getRawRoot()).invoke(session, table)).bind(id);
		((Session) session).execute(b.setConsistencyLevel(ConsistencyLevel.QUORUM));
		return null;
	}
}
