package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** (sync-index connection t): a future of the database once indexing has reached t. */
public final class api$sync_index extends AFunction {
    public Object invoke(Object connection, Object t) {
        // t goes through RT.longCast; the future yields a database once indexing reaches it.
        return ((Connection) connection).syncIndex(RT.longCast(t));
    }
}
