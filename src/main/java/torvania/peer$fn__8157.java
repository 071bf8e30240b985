package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.peer.TWatcher;

/** Method builder of TWatcher/adopt: given the method cache, returns the dispatch fn that -reset-methods binds. */
public final class peer$fn__8157 extends AFunction {
    static final Var P = RT.var("torvania.peer", "TWatcher");
    static final Keyword K = Keyword.intern("adopt");

    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object x, Object newDb, Object notify) {
                // Types implementing TWatcher are called directly. Other values go through the
                // :impls lookup, which throws when nothing matches.
                if (x instanceof TWatcher) return ((TWatcher) x).adopt(newDb, notify);
                return peer$fn__8069.impl(P, K, x).invoke(x, newDb, notify);
            }
        };
    }
}
