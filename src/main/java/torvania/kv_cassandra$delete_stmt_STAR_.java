package torvania;

import clojure.lang.AFunction;
import com.datastax.driver.core.Session;

/** (delete-stmt* session table): prepares DELETE FROM table WHERE id = ?, marked idempotent. */
public final class kv_cassandra$delete_stmt_STAR_ extends AFunction {
	public Object invoke(Object session, Object table) {
		// table is pasted into the CQL text, so it must be a table name, possibly
		// keyspace-qualified.
		return ((Session) session).prepare("DELETE FROM " + table + " WHERE id = ?").setIdempotent(true);
	}
}
