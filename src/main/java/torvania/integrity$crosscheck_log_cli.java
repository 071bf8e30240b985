package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** (crosscheck-log-cli {:keys [uri]}): the log of the database uri names against each of its indexes and its txInstant datoms. Returns the problems. */
public final class integrity$crosscheck_log_cli extends AFunction {
	public Object invoke(Object opts) {
		return integrity$validate_all.cli(RT.get(opts, integrity$progress_reduce.URI), r -> {
			// load runs on r first, then the log checks run on the same r.
			integrity$validate_all.load(r);
			integrity$validate_all.logIndexChecks(r);
		});
	}
}
