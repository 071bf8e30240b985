package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defmethod dispatch :datoms [cp {:keys [db index components]}]): the datoms of index
 * (:eavt :aevt :avet :raet) of the db descriptor that start with components, as [e a v tx added],
 * in pages of CHUNK.
 */
public final class peer_service$fn__14238 extends AFunction {
    static final Var RESULT = RT.var("torvania.peer-service", "result"), ITERATION = RT.var("torvania.peer-service", "iteration"),
            RESOLVE_DB = RT.var("torvania.peer-service", "resolve-db"), CHUNK = RT.var("torvania.peer-service", "CHUNK"),
            DATOMS = RT.var("torvania.api", "datoms"), EDUCTION = RT.var("clojure.core", "eduction"), MAP = RT.var("clojure.core", "map");
    static final Keyword DB = Keyword.intern("db"), INDEX = Keyword.intern("index"), COMPONENTS = Keyword.intern("components");

    public Object invoke(Object cp, Object req) {
        Object db = ((IFn) RESOLVE_DB.getRawRoot()).invoke(cp, RT.get(req, DB));
        // listStar spreads the components after db and index, as (datoms db :eavt e a). nil or
        // empty components give (datoms db index).
        Object datoms = ((IFn) DATOMS.getRawRoot()).applyTo(RT.listStar(db, RT.get(req, INDEX), RT.seq(RT.get(req, COMPONENTS))));
        // eduction applies DATOM_VEC lazily as it iterates, so each page converts only its own
        // datoms.
        Object vecs = ((IFn) EDUCTION.getRawRoot()).invoke(((IFn) MAP.getRawRoot()).invoke(peer_service$put_tx_report.DATOM_VEC), datoms);
        // The two-argument iteration keeps the live iterator between pages.
        return ((IFn) RESULT.getRawRoot()).invoke(req, ((IFn) ITERATION.getRawRoot()).invoke(vecs, CHUNK.getRawRoot()));
    }
}
