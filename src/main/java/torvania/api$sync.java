package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** (sync connection) / (sync connection t): a future of the database once caught up to the latest t or to t. */
public final class api$sync extends AFunction {
    public Object invoke(Object connection) {
        return ((Connection) connection).sync();
    }

    /**
     * RT.longCast accepts any integral Number, so a t given as an Integer or a BigInt works.
     */
    public Object invoke(Object connection, Object t) {
        return ((Connection) connection).sync(RT.longCast(t));
    }
}
