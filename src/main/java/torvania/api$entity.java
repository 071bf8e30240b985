package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (entity db eid): the lazy entity map of eid (id, ident or lookup ref) in db; nil when eid resolves to none. */
public final class api$entity extends AFunction {
    static final Var EMAP = RT.var("torvania.query", "emap");

    public Object invoke(Object db, Object eid) {
        // Resolving first makes an unknown ident or lookup ref give nil, instead of an entity map
        // over nothing.
        Object id = ((Database) db).entid(eid);
        return id == null ? null : ((IFn) EMAP.getRawRoot()).invoke(db, id);
    }
}
