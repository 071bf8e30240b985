package torvania;

import clojure.lang.AFunction;
import com.datastax.driver.core.Session;

import java.util.StringJoiner;

/**
 * (update-stmt* session table col-names): prepares the compare-and-swap update of one row,
 * UPDATE table SET c1 = ?, ... WHERE id = ? IF rev = ?, binding the columns in col-names order,
 * then the id, then the revision the row must still hold.
 */
public final class kv_cassandra$update_stmt_STAR_ extends AFunction {
	public Object invoke(Object session, Object table, Object colNames) {
		StringJoiner set = new StringJoiner(", ");
		for (Object c : (Iterable<?>) colNames)
			set.add(c + " = ?");
		// This is not marked idempotent: a replayed swap that already applied would find rev
		// advanced and report false.
		return ((Session) session).prepare("UPDATE " + table + " SET " + set + " WHERE id = ? IF rev = ?");
	}
}
