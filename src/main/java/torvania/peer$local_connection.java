package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.peer$fn__8185.Watcher;

/** (local-connection dbname): a new connection to the local database dbname; an ex-info when it does not exist. */
public final class peer$local_connection extends AFunction {
    static final Var LOCAL_DBS = RT.var("torvania.peer", "local-dbs");
    static final Keyword WATCHER = Keyword.intern("watcher"), URI = Keyword.intern("uri");

    public Object invoke(Object dbname) {
        Object entry = RT.get(((Atom) LOCAL_DBS.getRawRoot()).deref(), dbname);
        // The URI is rebuilt from dbname, since there is no entry to take it from.
        if (entry == null) throw notFound(dbname, "torvania:mem://" + dbname);
        // Each call makes a new connection; nothing here caches it.
        Object c = new peer$fn__8319.LocalConnection(dbname, (Watcher) RT.get(entry, WATCHER), entry);
        // The connect event is sent only once the connection exists, with the URI the entry
        // records.
        peer$fn__8034.notify(RT.map(peer$fn__8225.EVENT, Keyword.intern("connect"), peer$fn__8225.DB_NAME, dbname, URI, RT.get(entry, URI)));
        return c;
    }

    /** The failure of connecting to a database that was never created (or was deleted). */
    static ExceptionInfo notFound(Object dbname, Object uri) {
        // :db/error :peer/db-not-found lets callers tell this failure apart through ex-data.
        return new ExceptionInfo("Could not find database " + dbname + " (" + uri + "): it was never created or has been deleted",
                RT.map(Keyword.intern("db", "error"), Keyword.intern("peer", "db-not-found"), peer$fn__8225.DB_NAME, dbname, URI, uri));
    }
}
