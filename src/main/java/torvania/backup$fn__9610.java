package torvania;

import clojure.lang.AFunction;
import torvania.fulltext.Root;

/** child-node-ids of a fulltext Root: the storage ids of its index segments (segids). */
public final class backup$fn__9610 extends AFunction {
    public Object invoke(Object root) {
        // Returned as it is, where the other walkers build a vector.
        return ((Root) root).segids;
    }
}
