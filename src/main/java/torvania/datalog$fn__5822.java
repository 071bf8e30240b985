package torvania;

import clojure.lang.*;

/** Method builder of ExtRel/extrel: takes the method cache and returns the dispatch fn. */
public final class datalog$fn__5822 extends AFunction {
    public Object invoke(Object cache) {
        return new datalog$fn__5822$dispatch((MethodImplCache) cache);
    }
}
