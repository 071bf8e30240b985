package torvania;

import clojure.lang.AFunction;
import torvania.db.Db;

/** (avet-dquark-seq db d): lazy seq of the avet datoms of Db db (every t) that share datom d's e, a and v, as a seek for d reads them. */
public final class integrity$avet_dquark_seq extends AFunction {
	public Object invoke(Object db, Object d) {
		// Like aevt-dquark-seq, but over the AVET order. d must be a Datom.
		return integrity$progress_reduce.quark((Db) db, Db.AVET, (Datom) d);
	}
}
