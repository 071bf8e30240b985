package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import torvania.iter.Iter;

import java.util.Comparator;

/**
 * (least-index cmp iters) -> long: index of the Iter in the array iters whose next element is
 * least by cmp, the lowest index among equals; -1 when every Iter is exhausted.
 */
public final class iter$least_index extends AFunction implements IFn.OOL {
	/**
	 * When nothing is left, best stays -1.
	 */
	@SuppressWarnings("unchecked")
	public static long least(Comparator<Object> cmp, Object[] iters) {
		int best = -1;
		Object least = null;
		for(int i = 0; i < iters.length; i++) {
			Iter it = (Iter) iters[i];
			// Strict < keeps the first of equal elements, so ties go to the lowest index.
			if(it.hasNext() && (best < 0 || cmp.compare(it.peek(), least) < 0)) {
				best = i;
				least = it.peek();
			}
		}
		return best;
	}

	/**
	 * Through IFn.OOL, callers can get the index as a primitive long without boxing.
	 */
	@SuppressWarnings("unchecked")
	public long invokePrim(Object cmp, Object iters) {
		return least((Comparator<Object>) cmp, (Object[]) iters);
	}

	public Object invoke(Object cmp, Object iters) {
		return invokePrim(cmp, iters);
	}
}
