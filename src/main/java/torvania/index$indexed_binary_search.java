package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import torvania.index.TransposedData;

/**
 * (indexed-binary-search tdata k cmpi) -> long: the position of key k in segment tdata compared
 * column-wise by the IndexedComparator cmpi, or (- (insertion point) 1) when absent.
 */
public final class index$indexed_binary_search extends AFunction implements IFn.OOOL {
	static int search(TransposedData td, Object k, index$fn__5286.IndexedComparator cmpi) {
		// Probes rows by position, comparing row i of td with k through cmpi, so the result uses
		// binary-search's encoding for hits and misses.
		return index$binary_search.search(td.size(), i -> cmpi.compareIndexed(td, i, k));
	}

	public long invokePrim(Object tdata, Object k, Object cmpi) {
		return search((TransposedData) tdata, k, (index$fn__5286.IndexedComparator) cmpi);
	}

	public Object invoke(Object tdata, Object k, Object cmpi) {
		return invokePrim(tdata, k, cmpi);
	}
}
