package torvania;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import torvania.index.RootNode;

/** subtrees of an index RootNode: its DirNodes, read through lookup. */
public final class backup$fn__9600 extends AFunction {
    public Object invoke(Object node, Object lookup) {
        Object[] ids = ((RootNode) node).dirids, dirs = new Object[ids.length];
        // Reads every dir eagerly, one lookup each, so an index with many dirs costs as many
        // reads.
        for (int i = 0; i < ids.length; i++) dirs[i] = backup$tree_node_ids.node(lookup, ids[i]);
        return PersistentVector.create(dirs);
    }
}
