package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Connection to database dbname of a storage alias; a database not in the catalog is a 404. */
public final class rest$conn extends AFunction {
    static final Var DB_URI = RT.var("torvania.rest", "db-uri");
    static final Var CONNECT = RT.var("torvania.api", "connect");

    public Object invoke(Object storage, Object dbname) {
        // The URI is built before the catalog check, so an unknown alias fails there with its own
        // 404.
        Object uri = ((IFn) DB_URI.getRawRoot()).invoke(storage, dbname);
        // Names are compared as String.valueOf(dbname), and connect is reached only for a listed
        // database.
        if (!rest$catalog.names(storage).contains(String.valueOf(dbname)))
            throw rest$response.fail(404, "Unknown database: " + dbname + " in storage " + storage);
        return ((IFn) CONNECT.getRawRoot()).invoke(uri);
    }
}
