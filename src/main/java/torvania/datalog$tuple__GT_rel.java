package torvania;

import clojure.lang.*;

/** (tuple->rel x): the relation of the one tuple x (a tuple input), as a vector. */
public final class datalog$tuple__GT_rel extends AFunction {
    public Object invoke(Object x) {
        // The tuple is copied into a vector so that it compares equal to the vector tuples of
        // other relations.
        return RT.set(PersistentVector.create(RT.seq(x)));
    }
}
