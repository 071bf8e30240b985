/*
 * Shuts down the peer's connections. Each cached connection is released, then the cache is
 * cleared, and agent threads are stopped only when asked.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import com.google.common.cache.Cache;
import java.util.ArrayList;

/** (shutdown shutdown-clojure): releases every cached connection and empties the cache; then shutdown-agents when the flag is true. */
public final class peer$shutdown extends AFunction {
    static final Var CACHE = RT.var("torvania.peer", "connection-cache"), CLEAR = RT.var("torvania.cache", "clear"),
            SHUTDOWN_AGENTS = RT.var("clojure.core", "shutdown-agents");

    public Object invoke(Object shutdownClojure) {
        Object cache = CACHE.getRawRoot();
        // Values are copied to a list before release, since release drops entries from the map
        // being walked; a non-Guava cache skips releases and is only cleared.
        if (cache instanceof Cache)
            for (Object c : new ArrayList<>(((Cache<?, ?>) cache).asMap().values())) ((Connection) c).release();
        peer$fn__8225.callVar(CLEAR, cache);
        if (RT.booleanCast(shutdownClojure)) peer$fn__8225.callVar(SHUTDOWN_AGENTS);
        return null;
    }
}
