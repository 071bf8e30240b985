/*
 * Routes a Collection ys to the hash join that builds its table from the smaller side.
 */
package torvania;

import clojure.lang.*;

/** IJoin/join-project-with for java.util.Collection ys: hash join hashing the smaller side. */
public final class datalog$fn__5795 extends AFunction {
    static final Var COLL = RT.var("torvania.datalog", "join-project-coll"), COLL_WITH = RT.var("torvania.datalog", "join-project-coll-with");

    public Object invoke(Object ys, Object xs, Object jm, Object pmx, Object pmy, Object predctor) {
        // Arguments go out as xs, ys; e.g. 3 xs and 10 ys, or a tie, picks join-project-coll,
        // which hashes xs.
        return ((IFn) (RT.count(xs) <= RT.count(ys) ? COLL : COLL_WITH).getRawRoot()).invoke(xs, ys, jm, pmx, pmy, predctor);
    }
}
