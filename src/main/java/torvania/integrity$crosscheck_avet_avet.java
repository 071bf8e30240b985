package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;

/** (crosscheck-avet-avet db1 db2 progress), as (defcrosscheck avet avet) defines it: the avet datoms of db1 that avet of db2 lacks. */
public final class integrity$crosscheck_avet_avet extends AFunction {
	static final Keyword I1 = Keyword.intern("avet"), I2 = Keyword.intern("avet");

	public Object invoke(Object db1, Object db2, Object progress) {
		// With db1 and db2 the same Db, this finds avet datoms a seek in avet misses.
		return integrity$defcrosscheck.check(db1, db2, I1, I2, progress);
	}
}
