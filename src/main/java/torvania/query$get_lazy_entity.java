package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (get-lazy-entity db ent): the lazy entity for an id, ident or lookup ref; nil when ent names none. */
public final class query$get_lazy_entity extends AFunction {
    static final Var EMAP = RT.var("torvania.query", "emap");

    public Object invoke(Object db, Object ent) {
        Object id = ((Database) db).entid(ent);
        // entid resolves the id, ident or lookup ref. No match gives nil rather than an entity
        // map.
        return id == null ? null : ((IFn) EMAP.getRawRoot()).invoke(db, id);
    }
}
