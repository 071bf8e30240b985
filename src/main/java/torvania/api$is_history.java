package torvania;

import clojure.lang.AFunction;

/** (is-history db): whether db is a history view. */
public final class api$is_history extends AFunction {
    /**
     * True for a view made by history; its datoms include retractions.
     */
    public Object invoke(Object db) {
        return ((Database) db).isHistory();
    }
}
