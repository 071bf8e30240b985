package torvania;

import clojure.lang.AFunction;

/**
 * (btree-search coll k cmp): in a tree level whose sorted coll holds the first key of each child,
 * the index of the child that would contain k: the last key <= k, 0 when k is below them all.
 */
public final class index$btree_search extends AFunction {
	static int child(int found) {
		// On a miss the insertion point ip is -found-1, so the child is ip-1 = -found-2. With keys
		// [10 20 30] and k 25, found is -3 and the child is 1.
		return found >= 0 ? found : Math.max(0, -found - 2);
	}

	public Object invoke(Object coll, Object k, Object cmp) {
		return (long) child(index$binary_search.search(coll, k, cmp));
	}
}
