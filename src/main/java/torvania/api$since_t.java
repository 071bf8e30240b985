package torvania;

import clojure.lang.AFunction;

/** (since-t db): the since point of the view, or nil. */
public final class api$since_t extends AFunction {
    /**
     * Returns nil for a view that has no since point.
     */
    public Object invoke(Object db) {
        return ((Database) db).sinceT();
    }
}
