package torvania;

import clojure.lang.*;

/** IJoin/join-project-with for other ys (an Iterable or seqable): joins its realized tuples. */
public final class datalog$fn__5799 extends AFunction {
    static final Var WITH = RT.var("torvania.datalog", "join-project-with");

    public Object invoke(Object ys, Object xs, Object jm, Object pmx, Object pmy, Object predctor) {
        // The ArrayList is a Collection, so re-dispatch reaches the Collection case rather than
        // this one again.
        return ((IFn) WITH.getRawRoot()).invoke(datalog$fn__5801.realize(ys), xs, jm, pmx, pmy, predctor);
    }
}
