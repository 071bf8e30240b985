package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;
import torvania.iter.Iter;

import java.util.Comparator;
import java.util.NoSuchElementException;

/**
 * The deftype form of Merge, the Iter behind merge-iters: each step takes from the input whose
 * next element is least by cmp (least-index), so sorted inputs give one sorted Iter, with
 * duplicates kept and equal elements in input order.
 */
public final class iter$fn__2908 extends AFunction {
	public Object invoke() {
		return Namespace.findOrCreate(Symbol.intern("torvania.iter")).importClass(Symbol.intern("Merge"), Merge.class);
	}

	public static final class Merge implements Iter {
		final Comparator<Object> cmp;
		/**
		 * Each element must be an Iter, since least-index casts it.
		 */
		final Object[] iters;

		public Merge(Comparator<Object> cmp, Object[] iters) {
			this.cmp = cmp;
			this.iters = iters;
		}

		Iter least() {
			// The least input is searched again on every call: each step peeks every input.
			long i = iter$least_index.least(cmp, iters);
			if(i < 0)
				throw new NoSuchElementException();
			return (Iter) iters[(int) i];
		}

		public boolean hasNext() {
			return iter$least_index.least(cmp, iters) >= 0;
		}

		public Object peek() {
			return least().peek();
		}

		/**
		 * Only the chosen input advances.
		 */
		public Object next() {
			return least().next();
		}
	}
}
