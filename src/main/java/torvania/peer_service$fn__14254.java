/*
 * Builds the :entities response lazily: the db descriptor is resolved once, each eid is passed
 * through entity only as iteration pulls it, and result wraps the first page along with any
 * :iter-id.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defmethod dispatch :entities [cp {:keys [db eids touch]}]): the entities eids of the db
 * descriptor, each as entity makes it (touched when :touch), in pages of CHUNK.
 */
public final class peer_service$fn__14254 extends AFunction {
    static final Var RESULT = RT.var("torvania.peer-service", "result"), ITERATION = RT.var("torvania.peer-service", "iteration"),
            RESOLVE_DB = RT.var("torvania.peer-service", "resolve-db"), ENTITY = RT.var("torvania.peer-service", "entity"),
            CHUNK = RT.var("torvania.peer-service", "CHUNK"), EDUCTION = RT.var("clojure.core", "eduction"),
            MAP = RT.var("clojure.core", "map");
    static final Keyword DB = Keyword.intern("db"), EIDS = Keyword.intern("eids"), TOUCH = Keyword.intern("touch");

    public Object invoke(Object cp, Object req) {
        // The db is resolved before the eduction, so every eid, on this page and on later :next
        // pages, reads the same db value.
        Object db = ((IFn) RESOLVE_DB.getRawRoot()).invoke(cp, RT.get(req, DB));
        Object touch = RT.get(req, TOUCH);
        IFn f = new AFunction() {
            public Object invoke(Object eid) {
                return ((IFn) ENTITY.getRawRoot()).invoke(db, touch, eid);
            }
        };
        // iteration keeps the live iterator here (cache? defaults to true), so each eid goes
        // through entity once; an eid that names no entity gives a nil item.
        Object es = ((IFn) EDUCTION.getRawRoot()).invoke(((IFn) MAP.getRawRoot()).invoke(f), RT.get(req, EIDS));
        return ((IFn) RESULT.getRawRoot()).invoke(req, ((IFn) ITERATION.getRawRoot()).invoke(es, CHUNK.getRawRoot()));
    }
}
