package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import java.util.concurrent.Executors;

/**
 * (create-local-database dbname uri): creates database dbname in the in-process storage of uri (the
 * torvania.kv-cluster catalog and root map) and registers it in local-dbs as {:watcher t-watcher :uri uri
 * :cluster cluster :db-id id :jobs executor-of-its-background-jobs}. True when created, false when dbname
 * already exists.
 */
public final class peer$create_local_database extends AFunction {
    static final Var LOCAL_DBS = RT.var("torvania.peer", "local-dbs"), EMPTY_DB = RT.var("torvania.db", "empty-db"),
            CREATE_T_WATCHER = RT.var("torvania.peer", "create-t-watcher"), REQUIRE = RT.var("clojure.core", "require"),
            CREATE_CLUSTER = RT.var("torvania.kv-cluster", "create-cluster"),
            CREATE_DB = RT.var("torvania.kv-cluster", "create-database");

    public Object invoke(Object dbname, Object uri) {
        Atom dbs = (Atom) LOCAL_DBS.getRawRoot();
        // An early exit that costs little; the check is repeated at the compareAndSet, since
        // another thread may register dbname meanwhile.
        if (RT.get(dbs.deref(), dbname) != null) return false;
        peer$fn__8225.callVar(REQUIRE, Symbol.intern("torvania.kv-cluster"), Symbol.intern("torvania.clusterfs"));
        Object cluster = peer$fn__8225.callVar(CREATE_CLUSTER, uri), dbId = peer$fn__8225.callVar(CREATE_DB, cluster, dbname);
        // A nil db-id is taken to mean the catalog already holds dbname.
        if (dbId == null) return false;
        // The watcher starts from the empty database, reading its t as the basis t.
        Object watcher = ((IFn) CREATE_T_WATCHER.getRawRoot()).invoke(peer$create_t_watcher.BASIS_T, ((IFn) EMPTY_DB.getRawRoot()).invoke(dbname));
        Object entry = RT.map(peer$local_connection.WATCHER, watcher, peer$local_connection.URI, uri, peer$fn__8319.LocalConnection.CLUSTER,
                cluster, peer$fn__8319.LocalConnection.DB_ID, dbId, peer$fn__8319.LocalConnection.JOBS, Executors.newSingleThreadExecutor(r -> {
                    Thread t = new Thread(r, "torvania.peer jobs " + dbname);
                    t.setDaemon(true);
                    return t;
                }));
        // A compareAndSet loop rather than swap!, so the result tells whether this call added
        // dbname.
        for (;;) {
            Object m = dbs.deref();
            // Another call registered dbname first.
            if (RT.get(m, dbname) != null) return false;
            if (dbs.compareAndSet(m, RT.assoc(m, dbname, entry))) return true;
        }
    }
}
