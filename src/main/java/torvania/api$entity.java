package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (entity db eid): the lazy entity map of eid (id, ident or lookup ref) in db. */
public final class api$entity extends AFunction {
    static final Var EMAP = RT.var("torvania.query", "emap");

    public Object invoke(Object db, Object eid) {
        return ((IFn) EMAP.getRawRoot()).invoke(db, eid);
    }
}
