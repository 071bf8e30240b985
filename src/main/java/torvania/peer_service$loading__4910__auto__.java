package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import java.util.concurrent.Callable;

/**
 * The ns form of torvania.peer-service: refers clojure.core except iteration (defined here),
 * requires core.async, clojure.edn and torvania.api, and imports Callable (the tag of frun).
 */
public final class peer_service$loading__4910__auto__ extends AFunction {
    /**
     * iteration is excluded because this namespace defines its own. The Callable import lets the
     * Callable type hint on frun resolve by its short name.
     */
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), Keyword.intern("exclude"),
                RT.vector(Symbol.intern("iteration")));
        ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("clojure.core.async"), Symbol.intern("clojure.edn"),
                Symbol.intern("torvania.api"));
        return Namespace.findOrCreate(Symbol.intern("torvania.peer-service")).importClass(Callable.class);
    }
}
