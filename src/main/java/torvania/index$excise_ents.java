package torvania;

import clojure.lang.AFunction;
import clojure.lang.IPersistentSet;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;

/** (excise-ents db): the set of entity ids that :db/excise datoms visible in Database db name for excision. */
public final class index$excise_ents extends AFunction {
	public Object invoke(Object db) {
		IPersistentSet ents = PersistentHashSet.EMPTY;
		// This is the AEVT seq restricted to :db/excise. Each datom's value is an entity id, and
		// repeated ids collapse in the set.
		for(Datom d : ((Database) db).datoms(RT.keyword(null, "aevt"), RT.seq(RT.vector(RT.keyword("db", "excise")))))
			ents = (IPersistentSet) ents.cons(d.v);
		return ents;
	}
}
