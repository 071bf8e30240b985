package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of torvania.peer-ext: refers clojure.core; the namespace calls nothing else. */
public final class peer_ext$loading__4910__auto__ extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // refer copies clojure.core's public vars into the current *ns*, so *ns* must already be
        // torvania.peer-ext.
        return ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
    }
}
