package torvania;

import clojure.lang.AFunction;

/** (next-t db): the t the next transaction will get. */
public final class api$next_t extends AFunction {
    /**
     * The result is a boxed Long; pass it to t->tx to get the matching tx id.
     */
    public Object invoke(Object db) {
        return ((Database) db).nextT();
    }
}
