package torvania;

import clojure.lang.AFunction;

/** (since db t): the view of db holding only facts added after t, a tx id or a Date. */
public final class api$since extends AFunction {
    /**
     * Facts added at exactly t are left out; only those added after t remain.
     */
    public Object invoke(Object db, Object t) {
        return ((Database) db).since(t);
    }
}
