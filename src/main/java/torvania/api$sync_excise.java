package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** (sync-excise connection t): a future of the database once excisions up to t are done. */
public final class api$sync_excise extends AFunction {
    public Object invoke(Object connection, Object t) {
        // t goes through RT.longCast; the future yields a database, not a report.
        return ((Connection) connection).syncExcise(RT.longCast(t));
    }
}
