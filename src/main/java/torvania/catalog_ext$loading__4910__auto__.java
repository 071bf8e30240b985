package torvania;

import clojure.lang.*;

/**
 * The ns form of torvania.catalog-ext: refers clojure.core (no name clashes). The storage cluster and S3 namespaces
 * it calls are required on first use, so it loads without them.
 */
public final class catalog_ext$loading__4910__auto__ extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // Only clojure.core is referred here, and nothing is excluded, unlike torvania.cache.
        return ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
    }
}
