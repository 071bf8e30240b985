package torvania;

import clojure.lang.AFunction;

import java.util.Comparator;

/**
 * (merge-iters cmp iter1 iter2 [iter3 [iter4 [iter5]]]): one Iter merging the inputs (Iters or
 * java.util.Iterators), each sorted by cmp, into cmp order; duplicates kept, ties in input order.
 */
public final class iter$merge_iters extends AFunction {
	@SuppressWarnings("unchecked")
	static Object merge(Object cmp, Object... iters) {
		// Each input is replaced in place by its Iter, so the varargs array itself becomes Merge's
		// input list. Argument order is kept, and it decides ties.
		for(int i = 0; i < iters.length; i++)
			iters[i] = iter$iterator.of(iters[i]);
		// A Clojure fn passes this cast because AFunction implements Comparator, calling cmp with
		// two arguments.
		return new iter$fn__2908.Merge((Comparator<Object>) cmp, iters);
	}

	public Object invoke(Object cmp, Object iter1, Object iter2) {
		return merge(cmp, iter1, iter2);
	}

	public Object invoke(Object cmp, Object iter1, Object iter2, Object iter3) {
		return merge(cmp, iter1, iter2, iter3);
	}

	public Object invoke(Object cmp, Object iter1, Object iter2, Object iter3, Object iter4) {
		return merge(cmp, iter1, iter2, iter3, iter4);
	}

	public Object invoke(Object cmp, Object iter1, Object iter2, Object iter3, Object iter4, Object iter5) {
		return merge(cmp, iter1, iter2, iter3, iter4, iter5);
	}
}
