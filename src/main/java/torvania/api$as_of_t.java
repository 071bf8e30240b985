package torvania;

import clojure.lang.AFunction;

/** (as-of-t db): the as-of point of the view, or nil. */
public final class api$as_of_t extends AFunction {
    /**
     * Returns nil for a view that has no as-of point.
     */
    public Object invoke(Object db) {
        return ((Database) db).asOfT();
    }
}
