package torvania;

import clojure.lang.AFunction;
import torvania.db.Db;

/** (aevt-dquark-seq db d): lazy seq of the aevt datoms of Db db (every t) that share datom d's e, a and v, as a seek for d reads them. */
public final class integrity$aevt_dquark_seq extends AFunction {
	public Object invoke(Object db, Object d) {
		// Like avet-dquark-seq, but over the AEVT order. d must be a Datom.
		return integrity$progress_reduce.quark((Db) db, Db.AEVT, (Datom) d);
	}
}
