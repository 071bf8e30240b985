/*
 * Renames an in-memory database in three steps: it swaps the entry in local-dbs, renames it in the
 * cluster's storage, then re-keys any cached connection.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (rename-local-database dbname newname): moves the local database to newname (its cached connection and
 * its storage's catalog entry too).
 * True when renamed; false when dbname does not exist or newname does.
 */
public final class peer$rename_local_database extends AFunction {
    static final Var LOCAL_DBS = RT.var("torvania.peer", "local-dbs"), CACHE = RT.var("torvania.peer", "connection-cache"),
            LOCK = RT.var("torvania.peer", "connection-lock"), REMOVE = RT.var("torvania.cache", "remove"),
            PUT = RT.var("torvania.cache", "put"), RENAME_DB = RT.var("torvania.kv-cluster", "rename-database");

    public Object invoke(Object dbname, Object newname) {
        Atom dbs = (Atom) LOCAL_DBS.getRawRoot();
        Object entry;
        // Compare-and-set retry: if another thread changes local-dbs between deref and
        // compareAndSet, the map is read again and both checks run again, so a name taken in the
        // meantime yields false.
        for (;;) {
            IPersistentMap m = (IPersistentMap) dbs.deref();
            entry = m.valAt(dbname);
            if (entry == null || m.containsKey(newname)) return false;
            entry = RT.assoc(entry, peer$local_connection.URI, "torvania:mem://" + newname);
            if (dbs.compareAndSet(m, m.without(dbname).assoc(newname, entry))) break;
        }
        // Storage is renamed only after the local map has switched, using the cluster held in the
        // entry.
        peer$fn__8225.callVar(RENAME_DB, RT.get(entry, peer$fn__8319.LocalConnection.CLUSTER), dbname, newname);
        // Removal and re-insertion run under connection-lock, the lock get-connection takes to
        // create connections, so no new connection can be cached between them.
        synchronized (LOCK.getRawRoot()) {
            Object c = ((IFn) REMOVE.getRawRoot()).invoke(CACHE.getRawRoot(), dbname);
            // The same connection object moves to the new slot, with its key field set to newname.
            if (c != null) {
                ((peer$fn__8225.PeerConnection) c).key = newname;
                ((IFn) PUT.getRawRoot()).invoke(CACHE.getRawRoot(), newname, c);
            }
        }
        return true;
    }
}
