package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** (part eid): the partition of an entity id, its bits above the low 42. */
public final class api$part extends AFunction {
    /**
     * This is an arithmetic shift: for eid = (3 << 42) | 1000, the result is 3.
     */
    public Object invoke(Object eid) {
        return RT.longCast(eid) >> 42;
    }
}
