package torvania;

import clojure.lang.AFunction;

/** (validate-log-cli uri): the checks of the log in storage of the database uri names: its tree reachable, segment ids and ts in order, dir entries against segments. Returns the problems. */
public final class integrity$validate_log_cli extends AFunction {
	public Object invoke(Object uri) {
		// Runs only the log checks; these never load the db.
		return integrity$validate_all.cli(uri, integrity$validate_all::logChecks);
	}
}
