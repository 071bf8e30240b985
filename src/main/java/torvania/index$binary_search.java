package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

import java.util.Comparator;
import java.util.function.IntUnaryOperator;

/**
 * (binary-search coll k cmp): the index of k in the sorted indexed coll under Comparator cmp, or
 * (- (insertion point) 1) when absent, as java.util.Collections/binarySearch.
 */
public final class index$binary_search extends AFunction {
	@SuppressWarnings("unchecked")
	static int search(Object coll, Object k, Object cmp) {
		// Compares element to key, so a negative result means the element sorts before k.
		return search(RT.count(coll), i -> ((Comparator<Object>) cmp).compare(RT.nth(coll, i), k));
	}

	/** The binary search shared by ibinary-search and indexed-binary-search: cmpAt gives the sign of position i against the key. */
	static int search(int n, IntUnaryOperator cmpAt) {
		int lo = 0, hi = n - 1;
		while(lo <= hi) {
			// >>> 1 averages lo and hi without going negative when their sum exceeds
			// Integer.MAX_VALUE.
			int mid = (lo + hi) >>> 1, c = cmpAt.applyAsInt(mid);
			if(c < 0)
				lo = mid + 1;
			else if(c > 0)
				hi = mid - 1;
			else
				return mid;
		}
		// For a key above all 3 items, lo = 3 and the result is -4; absent keys always give a
		// negative result.
		return -(lo + 1);
	}

	public Object invoke(Object coll, Object k, Object cmp) {
		return (long) search(coll, k, cmp);
	}
}
