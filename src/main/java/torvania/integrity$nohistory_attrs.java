package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;

/** (nohistory-attrs db): the ids of db's :db/noHistory attributes. */
public final class integrity$nohistory_attrs extends AFunction {
	public Object invoke(Object db) {
		// Only db's current attributes count; ever-nohistory-attrs reads history instead.
		return integrity$progress_reduce.callOwn("attr-id-set", db, Keyword.intern("db/noHistory"));
	}
}
