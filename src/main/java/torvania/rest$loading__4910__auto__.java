/*
 * Sets up the namespace: it refers clojure.core, then loads in one require call the EDN reader,
 * the ring parameter middlewares and the torvania.api and torvania.peer namespaces, returning what
 * require returns.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of torvania.rest: refers clojure.core and requires what the namespace calls. */
public final class rest$loading__4910__auto__ extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
        return ((IFn) REQUIRE.getRawRoot()).applyTo(RT.list(Symbol.intern("clojure.edn"),
                Symbol.intern("ring.middleware.params"), Symbol.intern("ring.middleware.keyword-params"),
                Symbol.intern("torvania.api"), Symbol.intern("torvania.peer")));
    }
}
