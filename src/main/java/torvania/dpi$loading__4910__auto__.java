package torvania;

import clojure.lang.*;

/**
 * The ns form of torvania.dpi: refers clojure.core (no name clashes) and requires catalog-ext and backup-ext; the
 * storage cluster and backup namespaces are required on first use.
 */
public final class dpi$loading__4910__auto__ extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer"), REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
        // Only these two namespaces are needed at load. kv-cluster and backup are required inside
        // the functions that use them.
        return ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.catalog-ext"), Symbol.intern("torvania.backup-ext"));
    }
}
