package torvania;

import clojure.lang.AFunction;
import torvania.index.RootNode;
import torvania.index.TransposedData;

/** (root-node keydata dirids): a tree root from the first datom of each dir and the dir ids. */
public final class index$root_node extends AFunction {
	public Object invoke(Object keydata, Object dirids) {
		// keydata holds one datom per dir, in the same order as dirids.
		return new RootNode((TransposedData) keydata, (Object[]) dirids);
	}
}
