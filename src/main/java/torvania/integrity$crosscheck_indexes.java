package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import java.util.ArrayList;
import java.util.Collection;

/** (crosscheck-indexes o): the ten crosschecks of the database (get-db o) against itself: the datoms one index holds and another lacks. */
public final class integrity$crosscheck_indexes extends AFunction {
	/**
	 * Same-index pairs first, then each pair whose first index's datoms should all be found in the
	 * second.
	 */
	static final String[] PAIRS = {"eavt-eavt", "aevt-aevt", "avet-avet", "raet-raet", "eavt-aevt", "aevt-eavt", "avet-eavt", "avet-aevt",
			"raet-aevt", "raet-eavt"};

	public Object invoke(Object o) {
		Object db = callOwn("get-db", o);
		ArrayList<Object> out = new ArrayList<>();
		// Each check gets its own progress-dot, and results are appended in PAIRS order.
		for (String p : PAIRS) out.addAll((Collection<?>) callOwn("crosscheck-" + p, db, db, new integrity$progress_dot()));
		return PersistentVector.create(out);
	}
}
