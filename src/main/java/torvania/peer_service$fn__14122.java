package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.peer_service.ConnectionProvider;

/**
 * Method builder of get-conn-id (ConnectionProvider): returns the dispatch fn over the given method
 * cache. A target implementing ConnectionProvider gets its interface method, nil gets nil, any
 * other the impl found through the protocol's :impls, cached by class.
 */
public final class peer_service$fn__14122 extends AFunction {
    static final Var CACHE_PROTOCOL_FN = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object cache) {
        AFunction f = new AFunction() {
            public Object invoke(Object cp, Object uri) {
                // An implementing target is called through the interface, with no cache involved.
                if (cp instanceof ConnectionProvider) return ((ConnectionProvider) cp).get_conn_id(uri);
                // nil gives nil, without any dispatch on a class.
                if (cp == null) return null;
                IFn impl = __methodImplCache.fnFor(cp.getClass());
                // On a miss, -cache-protocol-fn resolves the impl through :impls and stores it in
                // this fn's cache, so later calls for the class hit fnFor.
                if (impl == null) impl = (IFn) ((IFn) CACHE_PROTOCOL_FN.getRawRoot()).invoke(this, cp, ConnectionProvider.class, null);
                return impl.invoke(cp, uri);
            }
        };
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }
}
