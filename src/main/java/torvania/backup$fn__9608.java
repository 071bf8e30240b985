package torvania;

import clojure.lang.AFunction;

/** subtrees of a fulltext Root: nil, its children are index segments (leaves). */
public final class backup$fn__9608 extends AFunction {
    public Object invoke(Object root, Object lookup) {
        // nil ends the walk here; child-node-ids still yields the index segments.
        return null;
    }
}
