package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.index.DirNode;

/**
 * (stg-index-bytes olookup index part-size): the estimated storage bytes of Index tree index:
 * BYTES_PER_SEG for each segment, counting part-size segments for each full dir and reading only
 * the last dir (through olookup) for its own count.
 */
public final class index$stg_index_bytes extends AFunction {
	static final Var BYTES_PER_SEG = RT.var("torvania.index", "BYTES_PER_SEG");

	public Object invoke(Object olookup, Object index, Object partSize) {
		Object[] dirs = ((index$fn__5303.Index) index).root.dirids;
		// An empty tree counts 0 bytes, and no dir is read.
		if(dirs.length == 0)
			return 0L;
		// Every dir but the last counts as full. For example, 3 dirs with part-size 100 and 40
		// segments in the last dir give 240 segments.
		long segs = (dirs.length - 1) * ((Number) partSize).longValue()
				+ ((DirNode) index$fn__5303.node(olookup, dirs[dirs.length - 1])).segids.length;
		return segs * ((Number) BYTES_PER_SEG.getRawRoot()).longValue();
	}
}
