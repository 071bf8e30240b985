package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.db.Db;

/**
 * (unfindable-datom-seq db index progress): lazy seq of {:problem :unfindable :index :datom} for each datom of
 * db's index (trees and novelty, every t) that a seek for it does not find; progress is called every 1000 datoms.
 */
public final class integrity$unfindable_datom_seq extends AFunction {
	static final Var KEEP = RT.var("clojure.core", "keep");

	public Object invoke(Object db, Object index, Object progress) {
		Db x = (Db) db;
		int o = order(index);
		// The count lives in a one-element array so the inner function can update it. tick gets
		// the running count.
		long[] n = {0};
		// keep drops the nils returned for datoms that are found, so only the misses become
		// problems.
		return callVar(KEEP, new AFunction() {
			public Object invoke(Object d) {
				tick(progress, ++n[0], 1000);
				return has(x, o, (Datom) d) ? null : problem("unfindable", INDEX, index, DATOM, d);
			}
		}, x.raw(o, LOW, true));
	}
}
