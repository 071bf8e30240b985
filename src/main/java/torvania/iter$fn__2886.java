/*
 * Imports Concat into torvania.iter, an Iter that runs through the inputs of a collection one
 * after another. Each input goes through iter$iterator.of, and empty inputs are skipped without
 * yielding anything.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import torvania.iter.Iter;

import java.util.NoSuchElementException;

/** The deftype form of Concat, the Iter behind concat: runs through each iter of a collection in turn. */
public final class iter$fn__2886 extends AFunction {
	public Object invoke() {
		return Namespace.findOrCreate(Symbol.intern("torvania.iter")).importClass(Symbol.intern("Concat"), Concat.class);
	}

	public static final class Concat implements Iter {
		/**
		 * The seq of inputs not yet opened; it is nil once all have been taken.
		 */
		ISeq rest;
		Iter cur;

		public Concat(Object iters) {
			this.rest = RT.seq(iters);
		}

		public boolean hasNext() {
			// This loop steps past inputs that are empty or used up, so [[] [1] nil [2]] yields 1,
			// then 2, and false after that.
			while(cur == null || !cur.hasNext()) {
				if(rest == null)
					return false;
				cur = iter$iterator.of(rest.first());
				rest = rest.next();
			}
			return true;
		}

		public Object peek() {
			if(!hasNext())
				throw new NoSuchElementException();
			// hasNext left cur on an input that has a next element, so peek and next can delegate
			// to it.
			return cur.peek();
		}

		public Object next() {
			if(!hasNext())
				throw new NoSuchElementException();
			return cur.next();
		}
	}
}
