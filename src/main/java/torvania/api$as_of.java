package torvania;

import clojure.lang.AFunction;

/** (as-of db t): the view of db as of t, a tx id or a Date. */
public final class api$as_of extends AFunction {
    /**
     * t may be a t, a tx id or a java.util.Date; db itself is left as it is.
     */
    public Object invoke(Object db, Object t) {
        return ((Database) db).asOf(t);
    }
}
