/*
 * Sets up the torvania.peer namespace as it loads. It refers clojure.core, loads the required
 * namespaces in one require call, then adds short-name imports for the two API classes.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of torvania.peer: refers clojure.core, requires what the peer calls, imports the API types. */
public final class peer$loading__4910__auto__ extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
        ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.require"), Symbol.intern("torvania.cache"),
                Symbol.intern("torvania.db"), Symbol.intern("torvania.fulltext"), Symbol.intern("clojure.pprint"), Symbol.intern("clojure.edn"),
                Symbol.intern("clojure.java.io"));
        // findOrCreate returns the already registered namespace, so the imports land where the
        // peer's vars live.
        Namespace ns = Namespace.findOrCreate(Symbol.intern("torvania.peer"));
        ns.importClass(Symbol.intern("Database"), Database.class);
        // The result of the second import is the function's return value.
        return ns.importClass(Symbol.intern("Connection"), Connection.class);
    }
}
