package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import java.util.Map;
import torvania.db.Db;

/**
 * (validate-index-totals db): the datom totals (every t) of Db db's indexes against eavt's: {:problem :index-total
 * :index :count :expected} when aevt holds another number than eavt, avet (raet) another than eavt holds of
 * indexed (ref) attributes.
 */
public final class integrity$validate_index_totals extends AFunction {
	public Object invoke(Object db) {
		// Slot o follows ORDER. Slot 0's counts are the reference the other slots are measured
		// against.
		long[] tot = new long[4], exp = new long[4];
		for (Map.Entry<Long, long[]> e : integrity$attrs_with_inconsistent_stats.counts((Db) db).entrySet())
			for (int o = 0; o < 4; o++) {
				tot[o] += e.getValue()[o];
				// An attribute with 5 slot-0 datoms adds 5 to the expected total of each order it
				// is in, and 0 to the others.
				exp[o] += in((Db) db, o, e.getKey()) ? e.getValue()[0] : 0;
			}
		PersistentVector out = PersistentVector.EMPTY;
		// Slot 0 is never reported.
		for (int o = 1; o < 4; o++)
			if (tot[o] != exp[o]) out = out.cons(problem("index-total", INDEX, ORDER[o], COUNT, tot[o], kw("expected"), exp[o]));
		return out;
	}
}
