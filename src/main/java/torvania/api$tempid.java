package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (tempid partition) / (tempid partition n): a temporary entity id in a partition. */
public final class api$tempid extends AFunction {
    static final Var TEMPID = RT.var("torvania.db", "tempid");

    public Object invoke(Object partition) {
        // Both arities pass straight to torvania.db/tempid; n, when given, is passed unchanged.
        return ((IFn) TEMPID.getRawRoot()).invoke(partition);
    }

    public Object invoke(Object partition, Object n) {
        return ((IFn) TEMPID.getRawRoot()).invoke(partition, n);
    }
}
