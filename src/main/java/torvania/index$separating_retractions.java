package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.db.IDbImpl;

import java.util.ArrayList;

/**
 * (separating-retractions db retref data): the sorted datoms of data without the history of
 * :db/noHistory attributes: where a run of datoms of one e a v (adjacent in every index order) of
 * such an attribute holds a retraction, the latest retraction and every datom up to it are dropped,
 * and that retraction is conj'd onto the atom retref (when given). Returns a vector.
 */
public final class index$separating_retractions extends AFunction {
	static final Var CONJ = RT.var("clojure.core", "conj");
	static final Object NO_HISTORY = RT.keyword("db", "noHistory");

	static final IFn EAV = new AFunction() {
		public Object invoke(Object x) {
			Datom d = (Datom) x;
			return RT.vector(d.e, d.a, d.v);
		}
	};

	static boolean noHistory(Object db, long a) {
		return Boolean.TRUE.equals(RT.get(((IDbImpl) db).attr(a), NO_HISTORY));
	}

	public Object invoke(Object db, Object retref, Object data) {
		ArrayList<Object> kept = new ArrayList<>();
		// Groups consecutive datoms with an equal e a v. data must be sorted so that each e a v is
		// contiguous.
		for(ISeq g = RT.seq(index$fully_partition_by.partition(EAV, data)); g != null; g = g.next()) {
			PersistentVector run = (PersistentVector) g.first();
			Datom r = null;
			// The attribute is checked once per run, since every datom in a run has the same a.
			if(noHistory(db, ((Datom) run.nth(0)).a))
				for(Object x : run)
					if(!((Datom) x).added)
						r = (Datom) x;
			// r is the last retraction in run order, and only datoms with a tx above it are kept.
			// For example, an assert at tx 10, a retract at 12 and an assert at 15 keep only tx
			// 15.
			for(Object x : run)
				if(r == null || ((Datom) x).tx > r.tx)
					kept.add(x);
			// Only runs that dropped something report a retraction.
			if(r != null && retref != null)
				((Atom) retref).swap((IFn) CONJ.getRawRoot(), r);
		}
		return PersistentVector.create(kept);
	}
}
