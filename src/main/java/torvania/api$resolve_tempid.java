package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (resolve-tempid db tempids tempid): the entity id a transaction gave tempid. */
public final class api$resolve_tempid extends AFunction {
    static final Var RESOLVE_TEMPID = RT.var("torvania.peer", "resolve-tempid");

    /**
     * tempids is the :tempids map of a transaction report; all three arguments go to torvania.peer
     * unchanged.
     */
    public Object invoke(Object db, Object tempids, Object tempid) {
        return ((IFn) RESOLVE_TEMPID.getRawRoot()).invoke(db, tempids, tempid);
    }
}
