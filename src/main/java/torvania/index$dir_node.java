package torvania;

import clojure.lang.AFunction;
import torvania.index.DirNode;
import torvania.index.TransposedData;

/** (dir-node keydata segids offsets counts): a dir from its segments' first datoms, ids, offsets and counts. */
public final class index$dir_node extends AFunction {
	public Object invoke(Object keydata, Object segids, Object offsets, Object counts) {
		// segids, offsets and counts must each hold one entry per key of keydata, in the same
		// order.
		return new DirNode((TransposedData) keydata, (Object[]) segids, (long[]) offsets, (long[]) counts);
	}
}
