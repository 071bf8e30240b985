package torvania;

import clojure.lang.*;
import torvania.backup.Storage;

/**
 * Method builder of list-keys (Storage): returns the dispatch fn over the given method cache. A target implementing
 * Storage gets its interface method, nil gets nil, any other the impl found through the protocol's :impls.
 */
public final class backup$fn__9639 extends AFunction {
    static final Var CACHE_PROTOCOL_FN = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object cache) {
        AFunction f = new AFunction() {
            public Object invoke(Object x, Object prefix) {
                // Direct implementers are checked first and skip the cache lookup.
                if (x instanceof Storage) return ((Storage) x).list_keys(prefix);
                // nil has no class to look up, so it yields nil rather than a cache miss.
                if (x == null) return null;
                IFn impl = __methodImplCache.fnFor(x.getClass());
                // On a miss the protocol resolves the impl and updates this fn's cache. A class
                // with no impl throws there.
                if (impl == null) impl = (IFn) ((IFn) CACHE_PROTOCOL_FN.getRawRoot()).invoke(this, x, Storage.class, null);
                return impl.invoke(x, prefix);
            }
        };
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }
}
