package torvania;

import clojure.lang.AFunction;

import java.util.List;

/**
 * (ibinary-search coll k cmp): binary search of key k in the sorted java.util.List coll through an
 * IBinarySearch, which compares list positions with k (a TransposedData without building datoms).
 * The index of k, or (- (insertion point) 1).
 */
public final class index$ibinary_search extends AFunction {
	static int search(List<?> coll, Object k, index$fn__5288.IBinarySearch cmp) {
		// Only positions cross into the comparator, so a TransposedData is searched without
		// building a Datom per probe.
		return index$binary_search.search(coll.size(), i -> cmp.compareAt(coll, i, k));
	}

	public Object invoke(Object coll, Object k, Object cmp) {
		return (long) search((List<?>) coll, k, (index$fn__5288.IBinarySearch) cmp);
	}
}
