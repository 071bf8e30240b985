package torvania;

import clojure.lang.*;

/**
 * The ns form of torvania.backup-ext: refers clojure.core (no name clashes). Its storage implements the
 * torvania.backup.Storage interface and calls the storage it wraps through it, so no namespace is required.
 */
public final class backup_ext$loading__4910__auto__ extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        return ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
    }
}
