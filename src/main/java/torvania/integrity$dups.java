package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.db.Db;

/** (dups db attr): the adjacent pairs (d1 d2) of attr's current avet datoms that give one value to two entities. */
public final class integrity$dups extends AFunction {
	static final Var FILTER = RT.var("clojure.core", "filter"), PARTITION = RT.var("clojure.core", "partition");

	/**
	 * avet sorts by a, then v, so equal values of one attribute sit side by side.
	 */
	public Object invoke(Object db, Object attr) {
		return callVar(FILTER, RT.var("torvania.integrity", "non-unique?").getRawRoot(),
				callVar(PARTITION, 2L, 1L, ((Database) db).datoms(ORDER[Db.AVET], RT.list(attr))));
	}
}
