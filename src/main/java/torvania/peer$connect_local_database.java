package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

/** (connect-local-database dbname): the cached connection to local database dbname, made by local-connection when none is. */
public final class peer$connect_local_database extends AFunction {
    static final Var LOCAL_CONNECTION = RT.var("torvania.peer", "local-connection");

    public Object invoke(Object dbname) {
        // Repeated calls for one dbname give the same connection while it stays cached.
        return peer$get_connection.cached(dbname, LOCAL_CONNECTION);
    }
}
