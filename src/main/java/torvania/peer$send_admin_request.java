package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.UUID;

/**
 * (send-admin-request cluster-conf request arg): performs an admin request (:create-database with desc,
 * :delete-database, :rename-database with the new name, :revert-to-log-version-1) on the database cluster-conf
 * names. For mem the transactor is this process and the local-database functions (and the storage's)
 * answer; otherwise it is sent over HornetQ to the storage's transactor as {:op request :db-name name :arg arg},
 * and its reply (a Throwable is thrown) returned.
 */
public final class peer$send_admin_request extends AFunction {
    static final Var CREATE_LOCAL = RT.var("torvania.peer", "create-local-database"),
            DELETE_LOCAL = RT.var("torvania.peer", "delete-local-database"), RENAME_LOCAL = RT.var("torvania.peer", "rename-local-database"),
            ENDPOINT = RT.var("torvania.peer", "transactor-endpoint"),
            CONNECTOR = RT.var("torvania.hornet", "create-connector"), NETTY = RT.var("torvania.hornet", "netty-connector-factory"),
            FACTORY = RT.var("torvania.hornet", "create-session-factory"), START_SESSION = RT.var("torvania.hornet", "start-session"),
            RPC_CLIENT = RT.var("torvania.hornet", "create-rpc-client"), RPC = RT.var("torvania.hornet", "rpc-request"),
            SHUTDOWN = RT.var("torvania.common", "async-shutdown"), SELF = RT.var("torvania.peer", "send-admin-request"),
            LOCAL_DBS = RT.var("torvania.peer", "local-dbs"), STOP = RT.var("torvania.peer", "stop-connection"), REVERT = RT.var("torvania.kv-cluster", "revert-to-log-version-1");
    static final Keyword OP = Keyword.intern("op"), ARG = Keyword.intern("arg"), HOST = Keyword.intern("host"),
            PORT = Keyword.intern("port"), FACTORY_K = Keyword.intern("factory"), SESSION = Keyword.intern("session"),
            RPC_K = Keyword.intern("rpc"), CREATE = Keyword.intern("create-database");
    /** The address the transactor takes requests on. */
    static final String REQUESTS = "transactor.rpc";

    public Object invoke(Object conf, Object request, Object arg) {
        Object name = RT.get(conf, peer$fn__8225.DB_NAME);
        // For mem the request never leaves this process.
        if (peer$connect_uri.isMem(conf)) {
            // Dispatch is on the keyword's name alone.
            switch (((Keyword) request).getName()) {
                case "create-database":
                    // The URI goes along so the new local entry records it.
                    return peer$fn__8225.callVar(CREATE_LOCAL, name, RT.get(conf, peer$connect_uri.URI));
                case "delete-database":
                    return peer$fn__8225.callVar(DELETE_LOCAL, name);
                case "rename-database":
                    // arg is the new name.
                    return peer$fn__8225.callVar(RENAME_LOCAL, name, arg);
                case "revert-to-log-version-1":
                    Object entry = RT.get(((clojure.lang.Atom) LOCAL_DBS.getRawRoot()).deref(), name);
                    // Same not-found error as a local connect gives.
                    if (entry == null) throw peer$local_connection.notFound(name, RT.get(conf, peer$connect_uri.URI));
                    // The storage's answer becomes a boolean: any non-nil result is true.
                    return peer$fn__8225.callVar(REVERT, RT.get(entry, peer$fn__8319.LocalConnection.CLUSTER),
                            RT.get(entry, peer$fn__8319.LocalConnection.DB_ID)) != null;
                default:
                    // An unknown request fails with :peer/unsupported-request and the request
                    // under :op.
                    throw new ExceptionInfo("Admin request " + request + " is not supported for " + RT.get(conf, peer$connect_uri.URI),
                            RT.map(Keyword.intern("db", "error"), Keyword.intern("peer", "unsupported-request"), OP, request));
            }
        }
        peer$connect_uri.requireRemote();
        // A fresh session is opened per request; nothing is reused across calls.
        IPersistentMap s = open(peer$fn__8225.callVar(ENDPOINT, RT.get(conf, peer$connect_uri.URI)));
        try {
            Object reply = peer$fn__8225.callVar(RPC, s.valAt(RPC_K), RT.map(OP, request, peer$fn__8225.DB_NAME, name, ARG, arg));
            // A Throwable reply is thrown as it is, unwrapped; the finally still closes the
            // session.
            if (reply instanceof Throwable) throw Util.sneakyThrow((Throwable) reply);
            // Only after a true reply; create leaves no cached connection to stop.
            if (RT.booleanCast(reply) && request != CREATE) peer$fn__8225.callVar(STOP, conf);   // its cached connection is stale now
            return reply;
        } finally {
            // Runs on every path, so no session outlives the request.
            close(s);
        }
    }

    /**
     * Sends request (with arg) for the database uri names; when the answer is true, notifies the event
     * {:event request :db-name name :uri uri ...extra}. Returns the answer.
     */
    static Object notifying(Object uri, Keyword request, Object arg, Object... extra) {
        Object conf = peer$connect_uri.parse(uri);
        // Called through the var, so a rebound send-admin-request is the one used.
        Object done = peer$fn__8225.callVar(SELF, conf, request, arg);
        if (RT.booleanCast(done)) {
            IPersistentMap event = RT.map(peer$fn__8225.EVENT, request, peer$fn__8225.DB_NAME, RT.get(conf, peer$fn__8225.DB_NAME),
                    peer$connect_uri.URI, uri);
            // extra holds key-value pairs, e.g. (:new-name "b") adds :new-name "b"; an odd count
            // throws ArrayIndexOutOfBoundsException, and an extra key replaces a base key.
            for (int i = 0; i < extra.length; i += 2) event = event.assoc(extra[i], extra[i + 1]);
            peer$fn__8034.notify(event);
        }
        return done;
    }

    /**
     * A session on the transactor at endpoint {:host :port :username :password}: {:factory :session :rpc}
     * (transactor-unavailable when it cannot be reached),
     * the rpc client sending to REQUESTS and taking replies on an address of its own.
     */
    static IPersistentMap open(Object endpoint) {
        Object factory;
        try {
            // The port is passed as a string.
            factory = peer$fn__8225.callVar(FACTORY, peer$fn__8225.callVar(CONNECTOR, NETTY.getRawRoot(),
                    HOST, RT.get(endpoint, HOST), PORT, String.valueOf(RT.get(endpoint, PORT))));
        } catch (Exception e) {
            // Any failure to build the factory surfaces as the transactor-unavailable error, not
            // the original exception.
            throw Util.sneakyThrow((Throwable) peer$fn__8225.callVar(peer$fn__8225.RemoteConn.UNAVAILABLE));
        }
        Object session = peer$fn__8225.callVar(START_SESSION, factory,
                RT.vector(RT.get(endpoint, Keyword.intern("username")), RT.get(endpoint, Keyword.intern("password"))));
        // A random UUID gives each client its own reply address, so replies are not shared between
        // clients.
        Object rpc = peer$fn__8225.callVar(RPC_CLIENT, session, REQUESTS, "peer.rpc." + UUID.randomUUID());
        return RT.map(FACTORY_K, factory, SESSION, session, RPC_K, rpc);
    }

    /** Shuts down what open (and a connection's subscription) made: the factory closes its sessions. */
    static void close(Object state) {
        Object factory = RT.get(state, FACTORY_K);
        // A state without :factory, nil included, shuts nothing down.
        if (factory != null) peer$fn__8225.callVar(SHUTDOWN, factory);   // its sessions and their consumers with it
    }
}
