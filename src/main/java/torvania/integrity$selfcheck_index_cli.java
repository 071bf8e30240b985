package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** (selfcheck-index-cli {:keys [uri]}): each index of the database uri names by itself: its datoms found by seeks, totals, cardinality one, uniqueness. Returns the problems. */
public final class integrity$selfcheck_index_cli extends AFunction {
	public Object invoke(Object opts) {
		return integrity$validate_all.cli(RT.get(opts, integrity$progress_reduce.URI), r -> {
			// The database is loaded before the index checks read it.
			integrity$validate_all.load(r);
			integrity$validate_all.indexChecks(r);
		});
	}
}
