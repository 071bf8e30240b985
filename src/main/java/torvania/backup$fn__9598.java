package torvania;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import torvania.index.DirNode;

/** child-node-ids of an index DirNode: the storage ids of its segments. */
public final class backup$fn__9598 extends AFunction {
    public Object invoke(Object node) {
        // Ids only: the segments are not read, so no lookup is needed.
        return PersistentVector.create(((DirNode) node).segids);
    }
}
