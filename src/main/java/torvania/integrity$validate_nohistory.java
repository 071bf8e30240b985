package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import torvania.db.Db;

/**
 * (validate-nohistory db): the datoms Db db's index trees hold (cauterize :novelty) of its :db/noHistory attributes,
 * which keep no history: {:problem :nohistory-retraction :attr :datom} for a retraction, {:problem :nohistory-history
 * :attr :datoms [d1 d2]} for two datoms of one entity and value.
 */
public final class integrity$validate_nohistory extends AFunction {
	public Object invoke(Object db) {
		// cauterize :novelty leaves only what the index trees hold. history() also yields
		// retractions.
		Database h = ((Database) callOwn("cauterize", db, kw("novelty"))).history();
		PersistentVector out = PersistentVector.EMPTY;
		for (Object a : (Iterable<?>) callOwn("nohistory-attrs", db)) {
			// prev resets for each attribute, so pairs never span attributes. Repeats are found by
			// comparing each datom with the one just before it in AEVT order.
			Datom prev = null;
			for (Datom d : h.datoms(AEVT, RT.list(a))) {
				Object at = ident(h, d.a);
				if (!d.added) out = out.cons(problem("nohistory-retraction", ATTR, at, DATOM, d));
				else if (prev != null && prev.e == d.e && Db.compareValues(prev.v, d.v) == 0)
					out = out.cons(problem("nohistory-history", ATTR, at, kw("datoms"), RT.vector(prev, d)));
				// prev also advances over retractions.
				prev = d;
			}
		}
		return out;
	}
}
