package torvania;

import clojure.lang.*;

/** (join-project-coll-with xs ys join-map project-map-x project-map-y predctor): join-project-coll hashing ys instead. */
public final class datalog$join_project_coll_with extends AFunction {
    public Object invoke(Object xs, Object ys, Object jm, Object pmx, Object pmy, Object predctor) {
        // Same join with hashX false: ys builds the table and xs probes.
        return datalog$join_project_coll.join(xs, ys, false, jm, pmx, pmy, predctor);
    }
}
