package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * (least-pop-slice olookup mid-segs main-index cmp size step): of the slices of size consecutive
 * segments of Index main-index (starting every step segments) that some segment key of mid-segs
 * (entries {:key ...}) falls into, the one holding the fewest datoms, the cheapest place to merge
 * into: {:start key :end key-after-or-nil :segs [ids] :count n}; nil when there is none.
 */
public final class index$least_pop_slice extends AFunction {
	@SuppressWarnings("unchecked")
	public Object invoke(Object olookup, Object midSegs, Object mainIndex, Object cmp, Object size, Object step) {
		Comparator<Object> c = (Comparator<Object>) cmp;
		ArrayList<Object> main = new ArrayList<>();
		for(ISeq s = RT.seq(((index$fn__5303.Index) mainIndex).dir_seq()); s != null; s = s.next())
			main.add(s.first());
		// A step below 1 is raised to 1 so that start always advances.
		int n = main.size(), sz = ((Number) size).intValue(), st = Math.max(1, ((Number) step).intValue());
		// With no segments the loop never runs and nil is returned.
		Object best = null;
		long bestCount = Long.MAX_VALUE;
		// Slices overlap when step is less than size. With size 4, step 2 and 10 segments, slices
		// start at 0, 2, 4 and 6, each covering [start, start+4).
		for(int start = 0; start < n; start += st) {
			int end = Math.min(n, start + sz);
			Object lo = RT.get(main.get(start), index$build_segs.KEY), hi = end < n ? RT.get(main.get(end), index$build_segs.KEY) : null;
			boolean hit = false;
			for(ISeq s = RT.seq(midSegs); s != null && !hit; s = s.next()) {
				Object k = RT.get(s.first(), index$build_segs.KEY);
				// The first slice also takes keys below its first key, and the last slice (hi nil)
				// is open above, so every key falls into some slice.
				hit = (start == 0 || c.compare(k, lo) >= 0) && (hi == null || c.compare(k, hi) < 0);
			}
			long count = 0;
			ArrayList<Object> ids = new ArrayList<>();
			for(int i = start; i < end; i++) {
				count += ((Number) RT.get(main.get(i), index$build_segs.COUNT)).longValue();
				ids.add(RT.get(main.get(i), index$build_segs.SEG));
			}
			// The strict less-than keeps the earliest slice when counts are equal.
			if(hit && count < bestCount) {
				bestCount = count;
				best = RT.map(RT.keyword(null, "start"), lo, RT.keyword(null, "end"), hi, RT.keyword(null, "segs"),
						PersistentVector.create(ids), RT.keyword(null, "count"), count);
			}
			// Once a slice reaches the last segment, any later start would only give a shorter
			// suffix of it.
			if(end == n)
				break;
		}
		return best;
	}
}
