package torvania;

import clojure.lang.AFunction;

/** (filter db pred): the view of db holding the datoms for which (pred db datom) is true. */
public final class api$filter extends AFunction {
    /**
     * pred is called with two arguments, the database and a datom, for each datom read.
     */
    public Object invoke(Object db, Object pred) {
        return ((Database) db).filter(pred);
    }
}
