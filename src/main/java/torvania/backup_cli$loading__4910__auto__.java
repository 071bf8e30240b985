package torvania;

import clojure.lang.*;

/** The ns form of torvania.backup-cli: refers clojure.core (no name clashes) and requires torvania.backup and torvania.require. */
public final class backup_cli$loading__4910__auto__ extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer"), REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
        // torvania.backup is loaded with the CLI, so its vars exist before the commands call them.
        return ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.backup"), Symbol.intern("torvania.require"));
    }
}
