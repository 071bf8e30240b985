/*
 * Tests torvania.iter: merge-iters over several iterators, names in the namespace that shadow
 * clojure.core, take-while leaving its source on the first failing element, and reduce over
 * filtered concatenation stopping on reduced. Clojure forms are evaluated from strings with eval,
 * and namespace vars are fetched with v.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import torvania.iter.Iter;

import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import static org.junit.jupiter.api.Assertions.*;

class IterTest {
	@BeforeAll
	static void load() {
		Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.iter"));
	}

	static Object eval(String s) {
		return Clojure.var("clojure.core", "eval").invoke(Clojure.var("clojure.core", "read-string").invoke(s));
	}

	static IFn v(String name) {
		return Clojure.var("torvania.iter", name);
	}

	@Test
	void mergeItersKeepsOrderAcrossInputsDuplicatesIncluded() {
		// pairs [key input]: compared by key only, so equal keys must come out in input order
		Object merged = eval("(torvania.iter/iter-seq (torvania.iter/merge-iters #(compare (first %1) (first %2))"
				+ " (.iterator [[1 :a] [3 :a] [3 :a] [7 :a]]) (.iterator [[0 :b] [3 :b] [9 :b]]) (.iterator [[3 :c] [7 :c]])))");
		// The four key-3 pairs come out as :a, :a, :b, :c, the order of their inputs.
		assertEquals(eval("[[0 :b] [1 :a] [3 :a] [3 :a] [3 :b] [3 :c] [7 :a] [7 :c] [9 :b]]"), merged);
		IFn cmp = (IFn) eval("compare");
		// Mixes plain Java iterators, an empty one and one from torvania.iter/iterator; the three
		// 5s come from three different inputs.
		Iter five = (Iter) v("merge-iters").invoke(cmp, List.of(5, 6).iterator(), List.of().iterator(),
				v("iterator").invoke(List.of(1, 5)), List.of(2).iterator(), List.of(5).iterator());
		// peek returns the least head without consuming it, since 1 is still first in the
		// following iter-seq.
		assertEquals(1, five.peek());
		assertEquals(Arrays.asList(1, 2, 5, 5, 5, 6), v("iter-seq").invoke(five));
		assertFalse(five.hasNext());
		// Once drained, next throws rather than returning null.
		assertThrows(NoSuchElementException.class, five::next);
	}

	@Test
	void iterNamesShadowClojureCore() {
		assertEquals(Clojure.var("torvania.iter", "reduce"), eval("(ns-resolve 'torvania.iter 'reduce)"));
		assertEquals(Clojure.var("torvania.iter", "take-while"), eval("(ns-resolve 'torvania.iter 'take-while)"));
		assertEquals(Iter.class, eval("(ns-resolve 'torvania.iter 'Iter)"));
		assertEquals(Boolean.TRUE, eval("(contains? (loaded-libs) 'torvania.iter)"));
		// least-index is private to the namespace.
		assertEquals(Boolean.TRUE, eval("(:private (meta #'torvania.iter/least-index))"));
	}

	@Test
	void takeWhileLeavesSourceOnFirstFailingElement() {
		Iter src = (Iter) v("iterator").invoke(List.of(1, 2, 3, 10, 4));
		Object taken = Clojure.var("clojure.core", "doall").invoke(
				v("iter-seq").invoke(v("take-while").invoke(eval("#(< % 5)"), src)));
		assertEquals(List.of(1, 2, 3), taken);
		// 10 was read to test the predicate yet is still next in src, followed by 4.
		assertEquals(10, src.next());
		assertEquals(4, src.next());
	}

	@Test
	void reduceOverFilteredConcatStopsOnReduced() {
		Object chained = eval("(torvania.iter/filter odd? (torvania.iter/concat [(torvania.iter/iterator [1 2 3])"
				+ " (torvania.iter/iterator nil) (torvania.iter/iterator '(5 6 7))]))");
		// The odd values 1, 3, 5, 7 sum to 16; the nil iterator adds nothing.
		assertEquals(16L, v("reduce").invoke(Clojure.var("clojure.core", "+"), 0L, chained));
		Iter rest = (Iter) v("iterator").invoke(List.of(1, 2, 3, 4));
		// Stops when 3 arrives, returning 1 + 2 = 3; 4 remains next in rest.
		assertEquals(3L, v("reduce").invoke(eval("#(if (= %2 3) (reduced %1) (+ %1 %2))"), 0L, rest));
		assertEquals(4, rest.next());
	}
}
