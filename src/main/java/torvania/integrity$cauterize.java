package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import torvania.db.Db;

/**
 * (cauterize db & ks): Db db with the part of its datoms ks names hidden (a filter): :novelty those past its index
 * trees' t (what remains is what the trees in storage hold), :index those the trees hold (the novelty remains).
 */
public final class integrity$cauterize extends RestFn {
	public int getRequiredArity() {
		return 1;
	}

	public Object doInvoke(Object db, Object ks) {
		Db d = (Db) db;
		long it = d.indexedT();
		boolean[] hide = new boolean[2];
		for (ISeq s = RT.seq(ks); s != null; s = s.next()) {
			// Keys other than :novelty and :index are ignored. No keys hides nothing.
			hide[0] |= RT.keyword(null, "novelty").equals(s.first());
			hide[1] |= RT.keyword(null, "index").equals(s.first());
		}
		return d.filter(new AFunction() {
			public Object invoke(Object x, Object datom) {
				// Slot 0 covers datoms past indexedT and slot 1 the rest. With indexedT 100, t 101
				// is novelty and t 100 is index.
				return !hide[Db.tOf(((Datom) datom).tx) > it ? 0 : 1];
			}
		});
	}
}
