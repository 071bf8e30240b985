package torvania;

import clojure.lang.*;

/** The ns form of torvania.datalog: refers clojure.core (none of its names clash) and requires torvania.cache. */
public final class datalog$loading__4910__auto__ extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer"), REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
        // clojure.core is referred before the require, whose result is returned.
        return ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.cache"));
    }
}
