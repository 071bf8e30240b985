package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Connection to database dbname of a storage alias; a database not in the catalog is a 404. */
public final class rest$conn extends AFunction {
    static final Var DB_URI = RT.var("torvania.rest", "db-uri");
    static final Var GET_CATALOG = RT.var("torvania.peer", "get-catalog");
    static final Var CONNECT = RT.var("torvania.api", "connect");

    public Object invoke(Object storage, Object dbname) {
        Object uri = ((IFn) DB_URI.getRawRoot()).invoke(storage, dbname);
        Object names = ((IFn) GET_CATALOG.getRawRoot()).invoke(rest$db_uri.storageUri(storage));
        boolean found = false;
        for (Object s = RT.seq(names); s != null && !found; s = RT.next(s))
            found = String.valueOf(RT.first(s)).equals(String.valueOf(dbname));
        if (!found)
            throw rest$response.fail(404, "Unknown database: " + dbname + " in storage " + storage);
        return ((IFn) CONNECT.getRawRoot()).invoke(uri);
    }
}
