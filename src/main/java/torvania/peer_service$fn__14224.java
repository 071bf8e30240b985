package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defmethod dispatch :create-db [cp {:keys [uri]}]): creates the database at uri (no harm when
 * it exists) and connects to it: {:created true|false :cxid id :db (db-desc of its current db)}.
 */
public final class peer_service$fn__14224 extends AFunction {
    static final Var RESULT = RT.var("torvania.peer-service", "result"), DB_DESC = RT.var("torvania.peer-service", "db-desc"),
            GET_CONN = RT.var("torvania.peer-service", "get-conn"), GET_CONN_ID = RT.var("torvania.peer-service", "get-conn-id"),
            CREATE_DATABASE = RT.var("torvania.api", "create-database"), DB = RT.var("torvania.api", "db");
    static final Keyword URI = Keyword.intern("uri"), CREATED = Keyword.intern("created"), CXID = Keyword.intern("cxid"),
            DB_K = Keyword.intern("db");

    public Object invoke(Object cp, Object req) {
        Object uri = RT.get(req, URI);
        // The database is created before get-conn-id, so it exists when the first connect to uri
        // happens.
        Object created = ((IFn) CREATE_DATABASE.getRawRoot()).invoke(uri);
        // A uri already known gets its existing cxid, and no second connection is made.
        Object id = ((IFn) GET_CONN_ID.getRawRoot()).invoke(cp, uri);
        // The db is the connection's current value at the time of this call.
        Object db = ((IFn) DB.getRawRoot()).invoke(((IFn) GET_CONN.getRawRoot()).invoke(cp, id));
        return ((IFn) RESULT.getRawRoot()).invoke(req, RT.map(CREATED, created, CXID, id, DB_K, ((IFn) DB_DESC.getRawRoot()).invoke(id, db)));
    }
}
