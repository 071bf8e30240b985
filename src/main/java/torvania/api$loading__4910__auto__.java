package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of torvania.api: refers clojure.core except the sync and filter this namespace
 * defines itself, and requires the peer, query and db namespaces it delegates to.
 */
public final class api$loading__4910__auto__ extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    /**
     * Excluding sync and filter lets this namespace define its own vars of those names without
     * clashing with clojure.core.
     */
    public Object invoke() {
        ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), Keyword.intern("exclude"),
                RT.vector(Symbol.intern("sync"), Symbol.intern("filter")));
        // Loads the namespaces that the delegating api vars call through.
        return ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.peer"),
                Symbol.intern("torvania.query"), Symbol.intern("torvania.db"));
    }
}
