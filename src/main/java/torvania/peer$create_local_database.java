package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (create-local-database dbname uri): registers a new empty database under dbname in local-dbs as
 * {:watcher t-watcher :log (atom []) :uri uri}. True when created, false when dbname already exists.
 */
public final class peer$create_local_database extends AFunction {
    static final Var LOCAL_DBS = RT.var("torvania.peer", "local-dbs"), EMPTY_DB = RT.var("torvania.db", "empty-db"),
            CREATE_T_WATCHER = RT.var("torvania.peer", "create-t-watcher");

    public Object invoke(Object dbname, Object uri) {
        Atom dbs = (Atom) LOCAL_DBS.getRawRoot();
        if (RT.get(dbs.deref(), dbname) != null) return false;
        Object watcher = ((IFn) CREATE_T_WATCHER.getRawRoot()).invoke(peer$create_t_watcher.BASIS_T, ((IFn) EMPTY_DB.getRawRoot()).invoke(dbname));
        Object entry = RT.map(peer$local_connection.WATCHER, watcher, peer$local_connection.LOG, new Atom(PersistentVector.EMPTY),
                peer$local_connection.URI, uri);
        for (;;) {
            Object m = dbs.deref();
            if (RT.get(m, dbname) != null) return false;
            if (dbs.compareAndSet(m, RT.assoc(m, dbname, entry))) return true;
        }
    }
}
