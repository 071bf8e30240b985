package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;

import java.util.List;

/** (ibtree-search coll k cmp) -> long: btree-search through an IBinarySearch: the child of a tree level (keys coll) that would contain k. */
public final class index$ibtree_search extends AFunction implements IFn.OOOL {
	/**
	 * Uses btree-search's mapping from a search result to a child index, so both searches choose
	 * the same child for the same result.
	 */
	static int child(Object coll, Object k, Object cmp) {
		return index$btree_search.child(index$ibinary_search.search((List<?>) coll, k, (index$fn__5288.IBinarySearch) cmp));
	}

	public long invokePrim(Object coll, Object k, Object cmp) {
		return child(coll, k, cmp);
	}

	public Object invoke(Object coll, Object k, Object cmp) {
		// The non-primitive entry point, which boxes the long.
		return invokePrim(coll, k, cmp);
	}
}
