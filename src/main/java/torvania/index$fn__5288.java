package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;

import java.util.List;

/** (definterface IBinarySearch ...): compares the element at a position of a list with a key, what ibinary-search needs. */
public final class index$fn__5288 extends AFunction {
	/**
	 * compareAt takes the list and a position rather than the element, so packed columns compare
	 * without building elements.
	 */
	public interface IBinarySearch {
		/** Sign of (element i of coll) compared with key k. */
		int compareAt(List<?> coll, int i, Object k);
	}

	public Object invoke() {
		return Namespace.findOrCreate(Symbol.intern("torvania.index")).importClass(Symbol.intern("IBinarySearch"), IBinarySearch.class);
	}
}
