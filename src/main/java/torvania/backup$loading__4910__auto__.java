package torvania;

import clojure.lang.*;

/**
 * The ns form of torvania.backup: refers clojure.core (no name clashes) and requires the storage cluster, cache,
 * index, log, database and peer namespaces; s3backup, backup-ext and catalog-ext are required on first use.
 */
public final class backup$loading__4910__auto__ extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer"), REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
        // s3backup is not listed here. The s3 method of create-storage* requires it when first
        // called.
        return ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.cache"), Symbol.intern("torvania.index"), Symbol.intern("torvania.db"),
                Symbol.intern("torvania.kv-cluster"), Symbol.intern("torvania.clusterfs"), Symbol.intern("torvania.peer"), Symbol.intern("torvania.require"));
    }
}
