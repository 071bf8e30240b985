package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (create-connection cluster-conf): a new remote connection to the database cluster-conf names: its cluster,
 * its db-id from the storage catalog, the transactor session (when a transactor serves the storage), and the
 * database loaded from storage.
 */
public final class peer$create_connection extends AFunction {
    static final Var CREATE_CLUSTER = RT.var("torvania.kv-cluster", "create-cluster"), GET_ROOT = RT.var("torvania.kv-cluster", "get-root");

    public Object invoke(Object conf) {
        // Must run first: the vars below are interned when the class loads but only get their
        // values once torvania.kv-cluster is loaded.
        peer$connect_uri.requireRemote();
        Object cluster = peer$fn__8225.callVar(CREATE_CLUSTER, conf);
        Object name = RT.get(conf, peer$fn__8225.DB_NAME), uri = RT.get(conf, peer$connect_uri.URI);
        Object dbId = RT.get(peer$fn__8225.callVar(GET_ROOT, cluster, peer$get_catalog.ROOT), name);
        // A name absent from the catalog fails here, before any transactor session is opened.
        if (dbId == null) throw peer$local_connection.notFound(name, uri);
        peer$fn__8225.RemoteConn c = new peer$fn__8225.RemoteConn(conf, cluster, dbId);
        try {
            c.reopen.invoke();
        } catch (Throwable e) {
            // no transactor: reads work from storage, transactions fail with transactor-unavailable until it is back
        }
        c.catchUp();
        // Listeners are notified only after the connection has caught up.
        peer$fn__8034.notify(RT.map(peer$fn__8225.EVENT, Keyword.intern("connect"), peer$fn__8225.DB_NAME, name, peer$connect_uri.URI, uri));
        return c;
    }
}
