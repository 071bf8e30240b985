package torvania;

import clojure.lang.AFunction;
import clojure.lang.IPersistentSet;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;

/** (ever-nohistory-attrs db): the ids of the attributes that were :db/noHistory at some t of db's history. */
public final class integrity$ever_nohistory_attrs extends AFunction {
	public Object invoke(Object db) {
		IPersistentSet s = PersistentHashSet.EMPTY;
		for (Datom d : ((Database) db).history().datoms(integrity$progress_reduce.AEVT, RT.list(Keyword.intern("db/noHistory"))))
			if (d.added && Boolean.TRUE.equals(d.v)) s = (IPersistentSet) s.cons(d.e);
		return s;
	}
}
