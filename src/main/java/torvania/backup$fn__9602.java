package torvania;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import torvania.index.RootNode;

/** child-node-ids of an index RootNode: the storage ids of its dirs. */
public final class backup$fn__9602 extends AFunction {
    public Object invoke(Object node) {
        // Ids only, with no lookup. subtrees reads these same dirs.
        return PersistentVector.create(((RootNode) node).dirids);
    }
}
