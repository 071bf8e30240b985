package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;

/** (crosscheck-avet-eavt db1 db2 progress), as (defcrosscheck avet eavt) defines it: the avet datoms of db1 that eavt of db2 lacks. */
public final class integrity$crosscheck_avet_eavt extends AFunction {
	static final Keyword I1 = Keyword.intern("avet"), I2 = Keyword.intern("eavt");

	public Object invoke(Object db1, Object db2, Object progress) {
		// With one Db passed twice, this checks that every avet datom is also found in eavt.
		return integrity$defcrosscheck.check(db1, db2, I1, I2, progress);
	}
}
