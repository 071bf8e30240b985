package torvania.backup;

/**
 * The interface of the torvania.backup/TreeWalker protocol: a node of a tree kept in storage (index trees,
 * the log tree, fulltext roots) that names the storage ids of the nodes under it.
 */
public interface TreeWalker {
    /** Subtree objects for child nodes that contain more nodes (TreeWalkers); nil when the children are leaves. */
    Object subtrees(Object lookup);

    /** Ids of nodes owned by this node. */
    Object child_node_ids();
}
