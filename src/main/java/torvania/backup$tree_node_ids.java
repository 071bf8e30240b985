package torvania;

import clojure.lang.*;

/**
 * (tree-node-ids node lookup): the storage ids of every node under a TreeWalker node, its children's first and then
 * those under each subtree (read through lookup), depth first.
 */
public final class backup$tree_node_ids extends AFunction {
    static final Var CHILDREN = RT.var("torvania.backup", "child-node-ids"), SUBTREES = RT.var("torvania.backup", "subtrees"),
            GET = RT.var("torvania.cache", "get-from-cache");

    static ExceptionInfo missing(Object id) {
        return new ExceptionInfo("Segment not found in storage: " + id, RT.map(Keyword.intern("db", "error"),
                Keyword.intern("backup", "missing-segment"), Keyword.intern("id"), id));
    }

    /** The node stored under id, read through lookup; an ex-info when storage has none. */
    static Object node(Object lookup, Object id) {
        Object n = ((IFn) GET.getRawRoot()).invoke(lookup, id, null);
        // A nil from lookup means the segment is absent, and it is raised as
        // :backup/missing-segment.
        if (n == null) throw missing(id);
        return n;
    }

    static ITransientCollection walk(Object node, Object lookup, ITransientCollection out) {
        // A node's own child ids come before any id under its subtrees, so the order is parent
        // first, depth first.
        for (ISeq s = RT.seq(((IFn) CHILDREN.getRawRoot()).invoke(node)); s != null; s = s.next()) out = out.conj(s.first());
        // Recursion depth equals tree depth. A nil subtrees adds nothing.
        for (ISeq s = RT.seq(((IFn) SUBTREES.getRawRoot()).invoke(node, lookup)); s != null; s = s.next()) out = walk(s.first(), lookup, out);
        return out;
    }

    public Object invoke(Object node, Object lookup) {
        // One transient vector is threaded through the whole walk and made persistent once.
        return walk(node, lookup, PersistentVector.EMPTY.asTransient()).persistent();
    }
}
