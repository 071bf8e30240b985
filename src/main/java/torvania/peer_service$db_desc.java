package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (db-desc cxid db): the descriptor a client names db by, {:cxid :t} plus :asof, :since and
 * :history when db is such a view; resolve-db turns it back into a database value.
 */
public final class peer_service$db_desc extends AFunction {
    static final Var BASIS_T = RT.var("torvania.api", "basis-t"), AS_OF_T = RT.var("torvania.api", "as-of-t"),
            SINCE_T = RT.var("torvania.api", "since-t"), IS_HISTORY = RT.var("torvania.api", "is-history");
    static final Keyword CXID = Keyword.intern("cxid"), T = Keyword.intern("t"), ASOF = Keyword.intern("asof"),
            SINCE = Keyword.intern("since"), HISTORY = Keyword.intern("history");

    public Object invoke(Object cxid, Object db) {
        // :t is always present, for example {:cxid 0 :t 1000} for a plain current db.
        IPersistentMap d = RT.map(CXID, cxid, T, ((IFn) BASIS_T.getRawRoot()).invoke(db));
        Object asof = ((IFn) AS_OF_T.getRawRoot()).invoke(db), since = ((IFn) SINCE_T.getRawRoot()).invoke(db);
        // View keys are added only when set, so a plain db gives just {:cxid :t}, and an as-of
        // view adds :asof with its t.
        if (asof != null) d = d.assoc(ASOF, asof);
        if (since != null) d = d.assoc(SINCE, since);
        // :history appears only as true and is never written as false.
        if (RT.booleanCast(((IFn) IS_HISTORY.getRawRoot()).invoke(db))) d = d.assoc(HISTORY, Boolean.TRUE);
        return d;
    }
}
