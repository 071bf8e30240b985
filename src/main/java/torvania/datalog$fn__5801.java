/*
 * Copies a non-collection xs into an ArrayList, then re-dispatches on ys so that ys's type still
 * chooses the join.
 */
package torvania;

import clojure.lang.*;
import java.util.ArrayList;

/** IJoin/join-project for other xs (an Iterable or seqable): joins its realized tuples. */
public final class datalog$fn__5801 extends AFunction {
    static final Var WITH = RT.var("torvania.datalog", "join-project-with");

    public Object invoke(Object xs, Object ys, Object jm, Object pmx, Object pmy, Object predctor) {
        return ((IFn) WITH.getRawRoot()).invoke(ys, realize(xs), jm, pmx, pmy, predctor);
    }

    static ArrayList realize(Object xs) {
        ArrayList l = new ArrayList();
        // Iterables are walked directly; anything else goes through RT.seq, so nil yields an empty
        // list.
        if (xs instanceof Iterable) for (Object x : (Iterable) xs) l.add(x);
        else for (ISeq s = RT.seq(xs); s != null; s = s.next()) l.add(s.first());
        return l;
    }
}
