package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import torvania.db.Db;

/** (excisions db): the excisions db's history records, {:excision x :e target :t t :db db} for each :db/excise datom (x asking, at t, that entity target be excised). */
public final class integrity$excisions extends AFunction {
	public Object invoke(Object db) {
		PersistentVector out = PersistentVector.EMPTY;
		for (Datom d : ((Database) db).history().datoms(AEVT, RT.list(kw("db/excise"))))
			if (d.added) out = out.cons(RT.map(kw("excision"), d.e, E, d.v, T, Db.tOf(d.tx), DB, db));
		return out;
	}
}
