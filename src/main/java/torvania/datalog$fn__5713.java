package torvania;

import clojure.lang.*;

/** Method builder of IJoin/join-project: takes the method cache and returns the dispatch fn. */
public final class datalog$fn__5713 extends AFunction {
    /**
     * Each call builds a new dispatch fn with its own empty per-class table.
     */
    public Object invoke(Object cache) {
        return new datalog$fn__5713$dispatch((MethodImplCache) cache);
    }
}
