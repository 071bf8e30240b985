package torvania;

import clojure.lang.*;

/** ExtRel/extrel for other sources (an Iterable or seqable of tuples): its tuples matching consts. */
public final class datalog$fn__5846 extends AFunction {
    static final Var COLL = RT.var("torvania.datalog", "extrel-coll");

    public Object invoke(Object src, Object consts) {
        // Realized to an ArrayList so extrel-coll always receives a Collection.
        return ((IFn) COLL.getRawRoot()).invoke(datalog$fn__5801.realize(src), consts);
    }
}
