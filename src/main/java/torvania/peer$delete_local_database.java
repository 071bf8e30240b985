package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** (delete-local-database dbname): drops dbname from local-dbs and releases its cached connection. True when it existed. */
public final class peer$delete_local_database extends AFunction {
    static final Var LOCAL_DBS = RT.var("torvania.peer", "local-dbs"), CACHE = RT.var("torvania.peer", "connection-cache"),
            GET = RT.var("torvania.cache", "gcache-get");

    public Object invoke(Object dbname) {
        Atom dbs = (Atom) LOCAL_DBS.getRawRoot();
        for (;;) {
            IPersistentMap m = (IPersistentMap) dbs.deref();
            if (!m.containsKey(dbname)) return false;
            if (dbs.compareAndSet(m, m.without(dbname))) break;
        }
        Object c = ((IFn) GET.getRawRoot()).invoke(CACHE.getRawRoot(), dbname);
        if (c != null) ((Connection) c).release();
        return true;
    }
}
