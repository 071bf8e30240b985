package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** (resolve-tempid db tempids tempid): the entity id a transaction's tempids gave tempid, or nil. */
public final class peer$resolve_tempid extends AFunction {
    public Object invoke(Object db, Object tempids, Object tempid) {
        // A tempid missing from tempids gives nil.
        return RT.get(tempids, tempid);
    }
}
