package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.index.DirNode;
import torvania.index.RootNode;
import torvania.kv_cluster.KVStore;

import java.util.ArrayList;

/**
 * (build-segs db cstore olookup data es retractions partfn write-handlers segs-written-ref): writes a
 * whole index tree of the sorted datoms data to cstore and returns its root id: noHistory history is
 * separated out (into atom retractions), the segments are built (build-psegs, on es), partfn groups
 * the segment entries into dirs, and the dirs and the root are written under fresh keys.
 */
public final class index$build_segs extends AFunction {
	static final Var BUILD_PSEGS = RT.var("torvania.index", "build-psegs");
	static final Var SEPARATING = RT.var("torvania.index", "separating-retractions");
	static final Keyword KEY = RT.keyword(null, "key"), SEG = RT.keyword(null, "seg"), COUNT = RT.keyword(null, "count");

	/** Writes the dirs (segment entries grouped by partfn) and the root over them; the root's id. */
	static String writeTree(Object cstore, Object entries, Object partfn, Object handlers) {
		ArrayList<Object> dirKeys = new ArrayList<>(), dirIds = new ArrayList<>();
		// Groups become dirs in the order partfn returns them, and the root searches their first
		// keys. So partfn must keep entry order and return nonempty groups.
		for(ISeq g = RT.seq(((IFn) partfn).invoke(entries)); g != null; g = g.next()) {
			Object group = g.first();
			int n = RT.count(group), i = 0;
			ArrayList<Object> keys = new ArrayList<>();
			Object[] segids = new Object[n];
			long[] offsets = new long[n], counts = new long[n];
			long off = 0;
			for(ISeq s = RT.seq(group); s != null; s = s.next(), i++) {
				Object e = s.first();
				keys.add(RT.get(e, KEY));
				segids[i] = RT.get(e, SEG);
				counts[i] = ((Number) RT.get(e, COUNT)).longValue();
				// Offsets are running totals of the counts. Counts 5, 3, 4 give offsets 0, 5, 8.
				offsets[i] = off;
				off += counts[i];
			}
			String id = index$write_vals.freshId();
			((KVStore) cstore).put(id, index$fress.bytes(new DirNode(index$transpose.of(keys), segids, offsets, counts), handlers));
			// The dir's first key stands for it in the root. keys.get(0) throws on an empty group.
			dirKeys.add(keys.get(0));
			dirIds.add(id);
		}
		// The root is written last, after every dir it names has been put.
		String id = index$write_vals.freshId();
		((KVStore) cstore).put(id, index$fress.bytes(new RootNode(index$transpose.of(dirKeys), dirIds.toArray()), handlers));
		return id;
	}

	public Object invoke(Object db, Object cstore, Object olookup, Object data, Object es, Object retractions, Object partfn,
			Object writeHandlers, Object segsWrittenRef) {
		// Segments are cut from kept only, so entry counts and offsets cover the kept datoms
		// alone.
		Object kept = ((IFn) SEPARATING.getRawRoot()).invoke(db, retractions, data);
		Object entries = ((IFn) BUILD_PSEGS.getRawRoot()).invoke(cstore, olookup, kept, es, writeHandlers, segsWrittenRef);
		return writeTree(cstore, entries, partfn, writeHandlers);
	}
}
