package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;

/** (unique-attributes db): the ids of db's :db/unique attributes. */
public final class integrity$unique_attributes extends AFunction {
	public Object invoke(Object db) {
		// Delegates to attr-id-set, with :db/unique as the attribute to select by.
		return integrity$progress_reduce.callOwn("attr-id-set", db, Keyword.intern("db/unique"));
	}
}
