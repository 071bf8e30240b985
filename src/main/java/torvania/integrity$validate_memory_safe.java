package torvania;

import clojure.lang.AFunction;

/**
 * (validate-memory-safe uri): the checks of the database uri names that stream through it, holding no index, log
 * or id set in memory: loading, each index by itself and against the others, the log by itself and against the
 * indexes and txInstant datoms, cardinality one, uniqueness, noHistory, excisions. Returns the problems.
 */
public final class integrity$validate_memory_safe extends AFunction {
	public Object invoke(Object uri) {
		// Same runner as validate-all, stopping before attribute stats, fulltext and garbage.
		return integrity$validate_all.cli(uri, integrity$validate_all::memorySafe);
	}
}
