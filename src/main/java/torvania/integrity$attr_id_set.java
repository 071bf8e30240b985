/*
 * Collects attribute ids by treating each aevt datom of :db/valueType as naming an attribute by
 * its entity, and keeping those whose attribute map passes pred.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentSet;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;

/** (attr-id-set db pred): the ids of db's attributes whose attribute map satisfies pred. */
public final class integrity$attr_id_set extends AFunction {
	public Object invoke(Object db, Object pred) {
		IPersistentSet s = PersistentHashSet.EMPTY;
		for (Datom d : ((Database) db).datoms(integrity$progress_reduce.AEVT, RT.list(Keyword.intern("db/valueType")))) {
			Object at = ((Database) db).attribute(d.e);
			// An entity the db's attribute lookup does not resolve is skipped, and the set absorbs
			// duplicate ids.
			if (at != null && RT.booleanCast(((IFn) pred).invoke(at))) s = (IPersistentSet) s.cons(d.e);
		}
		return s;
	}
}
