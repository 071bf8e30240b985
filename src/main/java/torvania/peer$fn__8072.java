/*
 * Returns a three-argument dispatch fn: receivers implementing the RemoteConnection interface are
 * called directly, and any other receiver is routed through the shared :impls lookup in
 * peer$fn__8069.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.peer.RemoteConnection;

/** Method builder of RemoteConnection/create-connection-state: given the method cache, returns the dispatch fn that -reset-methods binds. */
public final class peer$fn__8072 extends AFunction {
    static final Var P = RT.var("torvania.peer", "RemoteConnection");
    static final Keyword K = Keyword.intern("create-connection-state");

    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object x, Object conf, Object endpoint) {
                if (x instanceof RemoteConnection) return ((RemoteConnection) x).create_connection_state(conf, endpoint);
                // Fallback for types extended to the protocol; impl throws
                // IllegalArgumentException naming x's class when no extension matches.
                return peer$fn__8069.impl(P, K, x).invoke(x, conf, endpoint);
            }
        };
    }
}
