package torvania;

import clojure.lang.AFunction;

/** (history db): the view of db holding every assertion and retraction. */
public final class api$history extends AFunction {
    /**
     * The view includes retractions, so check each datom's added flag.
     */
    public Object invoke(Object db) {
        return ((Database) db).history();
    }
}
