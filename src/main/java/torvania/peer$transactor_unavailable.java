package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** (transactor-unavailable): the ex-info a connection fails with when its transactor cannot be reached. */
public final class peer$transactor_unavailable extends AFunction {
    /**
     * Returns the ex-info without throwing it, so the caller chooses whether to throw. Its data is
     * {:db/error :peer/transactor-unavailable}.
     */
    public Object invoke() {
        return new ExceptionInfo("Transactor not available",
                RT.map(Keyword.intern("db", "error"), Keyword.intern("peer", "transactor-unavailable")));
    }
}
