package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;
import torvania.iter.Iter;

import java.util.NoSuchElementException;
import java.util.function.Supplier;

/**
 * The deftype form of Step, the Iter behind iterator, filter and take-while: a one-element
 * lookahead over a fetch function that returns Step.END once the values run out.
 */
public final class iter$fn__2876 extends AFunction {
	public Object invoke() {
		return Namespace.findOrCreate(Symbol.intern("torvania.iter")).importClass(Symbol.intern("Step"), Step.class);
	}

	public static final class Step implements Iter {
		/**
		 * A private sentinel, so nil can still be a real element.
		 */
		public static final Object END = new Object();
		final Supplier<Object> fetch;
		Object head;
		boolean ready;

		public Step(Supplier<Object> fetch) {
			this.fetch = fetch;
		}

		public boolean hasNext() {
			// fetch runs at most once per element, and only when an element is asked for. Once END
			// is fetched it stays, so fetch is not called again.
			if(!ready) {
				head = fetch.get();
				ready = true;
			}
			return head != END;
		}

		public Object peek() {
			// peek and next on an exhausted Step throw.
			if(!hasNext())
				throw new NoSuchElementException();
			return head;
		}

		public Object next() {
			Object x = peek();
			// Clears head so the Step keeps no reference to the element it returned.
			head = null;
			ready = false;
			return x;
		}
	}
}
