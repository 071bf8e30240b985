package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

/** (stop-connection cluster-conf): releases the connection cached under cluster-conf (which drops it from the cache); true when there was one. */
public final class peer$stop_connection extends AFunction {
    static final Var CACHE = RT.var("torvania.peer", "connection-cache"), GET = RT.var("torvania.cache", "gcache-get");

    public Object invoke(Object clusterConf) {
        Object c = peer$fn__8225.callVar(GET, CACHE.getRawRoot(), clusterConf);
        // Nothing is removed here; an absent key releases nothing and gives false.
        if (c != null) ((Connection) c).release();
        return c != null;
    }
}
