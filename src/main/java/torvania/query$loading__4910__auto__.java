/*
 * Prepares torvania.query's namespace before its definitions load. Core vars are referred except
 * partial, so the namespace's own partial can be defined without a clash.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form: refer clojure.core but partial (defined here), require torvania.cache and torvania.datalog. */
public final class query$loading__4910__auto__ extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer"), REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), Keyword.intern("exclude"),
                RT.vector(Symbol.intern("partial")));
        // require loads each namespace only when it is not already loaded, and returns nil.
        return ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.cache"), Symbol.intern("torvania.datalog"));
    }
}
