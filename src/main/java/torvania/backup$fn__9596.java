package torvania;

import clojure.lang.AFunction;

/** subtrees of an index DirNode: nil, its children are TransposedData segments (leaves). */
public final class backup$fn__9596 extends AFunction {
    public Object invoke(Object node, Object lookup) {
        // nil ends the walk here; child-node-ids still lists the segments.
        return null;
    }
}
