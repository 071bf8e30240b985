package torvania;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (resolve-db cp {:keys [cxid t asof since history withlist] :as x}): the database value a
 * descriptor names: the db of connection cxid (synced to basis t when :t is given), with each
 * tx-data of :withlist applied in turn (with, :db-after), then as-of :asof, since :since, and the
 * history view when :history.
 */
public final class peer_service$resolve_db extends AFunction {
    static final Var GET_CONN = RT.var("torvania.peer-service", "get-conn");
    static final Var DB = RT.var("torvania.api", "db"), SYNC = RT.var("torvania.api", "sync"), WITH = RT.var("torvania.api", "with"),
            AS_OF = RT.var("torvania.api", "as-of"), SINCE = RT.var("torvania.api", "since"), HISTORY = RT.var("torvania.api", "history");
    static final Keyword CXID = Keyword.intern("cxid"), T = Keyword.intern("t"), ASOF = Keyword.intern("asof"),
            SINCE_K = Keyword.intern("since"), HISTORY_K = Keyword.intern("history"), WITHLIST = Keyword.intern("withlist"),
            DB_AFTER = Keyword.intern("db-after");

    public Object invoke(Object cp, Object x) {
        Object conn = ((IFn) GET_CONN.getRawRoot()).invoke(cp, RT.get(x, CXID));
        Object t = RT.get(x, T), asof = RT.get(x, ASOF), since = RT.get(x, SINCE_K);
        // With :t, sync yields a derefable whose deref waits until the connection reaches basis t.
        // Without :t, the current db is used.
        Object db = t != null ? ((IDeref) ((IFn) SYNC.getRawRoot()).invoke(conn, t)).deref() : ((IFn) DB.getRawRoot()).invoke(conn);
        // The order matters. The withlist transactions apply first, then as-of, since and history,
        // in that order. A nil or empty withlist skips this step.
        for (Object s = RT.seq(RT.get(x, WITHLIST)); s != null; s = RT.next(s))
            db = RT.get(((IFn) WITH.getRawRoot()).invoke(db, RT.first(s)), DB_AFTER);
        if (asof != null) db = ((IFn) AS_OF.getRawRoot()).invoke(db, asof);
        if (since != null) db = ((IFn) SINCE.getRawRoot()).invoke(db, since);
        // :history applies only when truthy. false or an absent key leaves the view as it is.
        if (RT.booleanCast(RT.get(x, HISTORY_K))) db = ((IFn) HISTORY.getRawRoot()).invoke(db);
        return db;
    }
}
