package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;

/** (t->tx t): the transaction entity id of t, in partition :db.part/tx (3 << 42 | t). */
public final class peer$t__GT_tx extends AFunction implements IFn.LL {
    public long invokePrim(long t) {
        // t 1000 gives 13194139534312; t must fit in 42 bits.
        return (3L << 42) | t;
    }

    public Object invoke(Object t) {
        return invokePrim(RT.longCast(t));
    }
}
