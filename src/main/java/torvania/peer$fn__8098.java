package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.peer.RemoteConnection;

/** Method builder of RemoteConnection/get-cluster: given the method cache, returns the dispatch fn that -reset-methods binds. */
public final class peer$fn__8098 extends AFunction {
    static final Var P = RT.var("torvania.peer", "RemoteConnection");
    static final Keyword K = Keyword.intern("get-cluster");

    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object x) {
                // Types implementing RemoteConnection are called directly. Other values go through
                // the :impls lookup, which throws when nothing is extended to them.
                if (x instanceof RemoteConnection) return ((RemoteConnection) x).get_cluster();
                return peer$fn__8069.impl(P, K, x).invoke(x);
            }
        };
    }
}
