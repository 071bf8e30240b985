package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (get-connection cluster-conf): the connection cached under cluster-conf, else one made by create-connection and cached. */
public final class peer$get_connection extends AFunction {
    static final Var CACHE = RT.var("torvania.peer", "connection-cache"), LOCK = RT.var("torvania.peer", "connection-lock"),
            GET = RT.var("torvania.cache", "gcache-get"), PUT = RT.var("torvania.cache", "put"),
            CREATE = RT.var("torvania.peer", "create-connection");

    public Object invoke(Object clusterConf) {
        return cached(clusterConf, CREATE);
    }

    /** The connection cached under key, or (create key) cached there, made under connection-lock. */
    static Object cached(Object key, Var create) {
        IFn get = (IFn) GET.getRawRoot();
        // Fast path without the lock: a hit returns at once.
        Object c = get.invoke(CACHE.getRawRoot(), key);
        if (c != null) return c;
        synchronized (LOCK.getRawRoot()) {
            // Looked up again under the lock, since another thread may have cached a connection in
            // between; otherwise two connections would be made for one key.
            c = get.invoke(CACHE.getRawRoot(), key);
            if (c == null) {
                // If create throws, nothing is cached and the next call tries again.
                c = ((IFn) create.getRawRoot()).invoke(key);
                ((IFn) PUT.getRawRoot()).invoke(CACHE.getRawRoot(), key, c);
            }
            return c;
        }
    }
}
