package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import com.datastax.driver.core.PreparedStatement;
import com.datastax.driver.core.Session;

import java.util.StringJoiner;

/**
 * (insert-stmt* session table col-names consistent?): prepares INSERT INTO table (c1, ...) VALUES
 * (?, ...); consistent? adds IF NOT EXISTS (a lightweight transaction creating a root row). The plain
 * insert writes a value under a fresh key, so it is marked idempotent and may be retried.
 */
public final class kv_cassandra$insert_stmt_STAR_ extends AFunction {
	public Object invoke(Object session, Object table, Object colNames, Object consistent) {
		StringJoiner cols = new StringJoiner(", "), marks = new StringJoiner(", ");
		// Columns are joined in col-names order, and the caller binds values in that same order.
		for (Object c : (Iterable<?>) colNames) {
			cols.add(c.toString());
			marks.add("?");
		}
		boolean lwt = RT.booleanCast(consistent);
		PreparedStatement ps = ((Session) session).prepare(
				"INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ")" + (lwt ? " IF NOT EXISTS" : ""));
		// The IF NOT EXISTS form is left unmarked: a replay after it applied would report false
		// for its own success.
		return lwt ? ps : ps.setIdempotent(true);
	}
}
