package torvania;

import clojure.lang.AFunction;
import torvania.db.Db;

/** (eavt-dquark-seq db d): lazy seq of the eavt datoms of Db db (every t) that share datom d's e, a and v, as a seek for d reads them. */
public final class integrity$eavt_dquark_seq extends AFunction {
	public Object invoke(Object db, Object d) {
		// Every tx of d's e, a and v is returned, whether or not d itself is among them.
		return integrity$progress_reduce.quark((Db) db, Db.EAVT, (Datom) d);
	}
}
