package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.concurrent.ExecutorService;

/**
 * (delete-local-database dbname): drops dbname from local-dbs and from its storage's catalog, stops its
 * background jobs and releases its cached connection. True when it existed.
 */
public final class peer$delete_local_database extends AFunction {
    static final Var LOCAL_DBS = RT.var("torvania.peer", "local-dbs"), STOP = RT.var("torvania.peer", "stop-connection"),
            DELETE_DB = RT.var("torvania.kv-cluster", "delete-database");

    public Object invoke(Object dbname) {
        Atom dbs = (Atom) LOCAL_DBS.getRawRoot();
        IPersistentMap m;
        do {
            m = (IPersistentMap) dbs.deref();
            if (!m.containsKey(dbname)) return false;
        } while (!dbs.compareAndSet(m, m.without(dbname)));
        // m is the map from before the removal, so it still holds dbname's entry.
        peer$fn__8225.callVar(DELETE_DB, RT.get(m.valAt(dbname), peer$fn__8319.LocalConnection.CLUSTER), dbname);
        ((ExecutorService) RT.get(m.valAt(dbname), peer$fn__8319.LocalConnection.JOBS)).shutdown();
        // The connection is stopped last, after storage and jobs are done with.
        peer$fn__8225.callVar(STOP, dbname);
        return true;
    }
}
