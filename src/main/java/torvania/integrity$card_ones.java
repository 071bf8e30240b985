/*
 * Delegates to attr-id-set with a predicate that compares an attribute map's :db/cardinality
 * against :db.cardinality/one.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** (card-ones db): the ids of db's cardinality-one attributes. */
public final class integrity$card_ones extends AFunction {
	public Object invoke(Object db) {
		return integrity$progress_reduce.callOwn("attr-id-set", db, new AFunction() {
			public Object invoke(Object attr) {
				// Keyword equality keeps an attribute with no :db/cardinality (nil) out of the
				// set.
				return Keyword.intern("db.cardinality/one").equals(RT.get(attr, Keyword.intern("db/cardinality")));
			}
		});
	}
}
