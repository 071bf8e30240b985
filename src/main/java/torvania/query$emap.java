package torvania;

import clojure.lang.AFunction;
import torvania.query.EntityMap;

/** (emap db eid): the lazy entity map of entity id eid in db. */
public final class query$emap extends AFunction {
    public Object invoke(Object db, Object eid) {
        // No check here that eid exists in db.
        return new EntityMap(db, eid);
    }
}
