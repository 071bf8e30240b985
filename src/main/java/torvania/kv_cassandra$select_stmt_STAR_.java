package torvania;

import clojure.lang.AFunction;
import com.datastax.driver.core.Session;

/** (select-stmt* session table): prepares SELECT id, rev, val FROM table WHERE id = ?, marked idempotent. */
public final class kv_cassandra$select_stmt_STAR_ extends AFunction {
	public Object invoke(Object session, Object table) {
		// A select changes nothing, so marking it idempotent lets the driver replay it.
		return ((Session) session).prepare("SELECT id, rev, val FROM " + table + " WHERE id = ?").setIdempotent(true);
	}
}
