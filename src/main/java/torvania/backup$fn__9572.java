package torvania;

import clojure.lang.*;
import torvania.backup.TreeWalker;

/**
 * Method builder of child-node-ids (TreeWalker): returns the dispatch fn over the given method cache. A target implementing
 * TreeWalker gets its interface method, nil gets nil, any other the impl found through the protocol's :impls.
 */
public final class backup$fn__9572 extends AFunction {
    static final Var CACHE_PROTOCOL_FN = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object cache) {
        AFunction f = new AFunction() {
            public Object invoke(Object x) {
                // Direct implementers are checked first and skip the cache lookup.
                if (x instanceof TreeWalker) return ((TreeWalker) x).child_node_ids();
                // nil has no class to look up, so it yields nil rather than a cache miss.
                if (x == null) return null;
                IFn impl = __methodImplCache.fnFor(x.getClass());
                // On a miss the protocol resolves the impl and updates this fn's cache. A class
                // with no impl throws there.
                if (impl == null) impl = (IFn) ((IFn) CACHE_PROTOCOL_FN.getRawRoot()).invoke(this, x, TreeWalker.class, null);
                return impl.invoke(x);
            }
        };
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }
}
