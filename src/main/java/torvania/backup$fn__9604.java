package torvania;

import clojure.lang.*;
import torvania.clusterfs.ClusterFS;

/** subtrees of a log tree node (ClusterFS): the dirs a level 2 node lists, read through lookup; nil for a dir, whose children are segments. */
public final class backup$fn__9604 extends AFunction {
    public Object invoke(Object node, Object lookup) {
        ClusterFS n = (ClusterFS) node;
        // A node below level 2 lists segments, not nodes, so the walk stops there.
        if (n.level < 2) return null;
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        for (ISeq s = RT.seq(backup$fn__9606.ids(n)); s != null; s = s.next()) out = out.conj(backup$tree_node_ids.node(lookup, s.first()));
        return out.persistent();
    }
}
