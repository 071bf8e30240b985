package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** (sync-schema connection t): a future of the database once its schema is current as of t. */
public final class api$sync_schema extends AFunction {
    public Object invoke(Object connection, Object t) {
        // t goes through RT.longCast; the future yields the database with its schema current.
        return ((Connection) connection).syncSchema(RT.longCast(t));
    }
}
