package torvania;

import clojure.lang.AFunction;

/** (basis-t db): the t of the last transaction in db. */
public final class api$basis_t extends AFunction {
    /**
     * The result is a boxed Long; t->tx and tx->t convert between t and tx ids.
     */
    public Object invoke(Object db) {
        return ((Database) db).basisT();
    }
}
