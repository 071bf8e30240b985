package torvania;

import clojure.lang.AFunction;

/**
 * (index-root-node id lookup): the index node stored under id, read through lookup: the index root map
 * {:version :t :eavt :aevt :avet :raet} under a root map's :index/root-id, or a tree's RootNode under one of its keys.
 */
public final class backup$index_root_node extends AFunction {
    public Object invoke(Object id, Object lookup) {
        // Throws ex-info :backup/missing-segment when lookup holds nothing under id.
        return backup$tree_node_ids.node(lookup, id);
    }
}
