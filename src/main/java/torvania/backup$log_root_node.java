package torvania;

import clojure.lang.AFunction;
import torvania.clusterfs.ClusterFS;

/** (log-root-node id lookup): the log tree's root (a level 2 ClusterFS) stored under id, read through lookup. */
public final class backup$log_root_node extends AFunction {
    public Object invoke(Object id, Object lookup) {
        // The cast throws ClassCastException when the node under id is not a ClusterFS.
        return (ClusterFS) backup$tree_node_ids.node(lookup, id);
    }
}
