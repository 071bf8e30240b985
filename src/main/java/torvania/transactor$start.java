package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import org.hornetq.api.core.client.ClientSession;
import torvania.common.AsyncShutdown;
import torvania.peer$await_tx_result.TxPromise;
import torvania.peer$fn__8185.Watcher;
import torvania.peer$fn__8319.LocalConnection;

/**
 * (start uri host port): the transactor of the storage uri names (its db part empty or ignored), a
 * {@link Transactor}: the HornetQ server on host:port with fresh credentials, the requests of the peers
 * served from "transactor.rpc", and the endpoint {:host :port :username :password} written under the
 * storage's "transactor" root, where transactor-endpoint finds it.
 */
public final class transactor$start extends AFunction {
	static final Var CREATE_CLUSTER = RT.var("torvania.kv-cluster", "create-cluster"), SWAP_ROOT = RT.var("torvania.kv-cluster", "swap-root"),
			START_SERVER = RT.var("torvania.hornet", "start-server"), CONNECTOR = RT.var("torvania.hornet", "create-connector"),
			IN_VM = RT.var("torvania.hornet", "in-vm-connector-factory"), FACTORY = RT.var("torvania.hornet", "create-session-factory"),
			START_SESSION = RT.var("torvania.hornet", "start-session"), RPC_SERVER = RT.var("torvania.hornet", "create-rpc-server"),
			PRODUCER = RT.var("torvania.hornet", "fressian-producer"), CONSTANTLY = RT.var("clojure.core", "constantly");
	static final Keyword HOST = Keyword.intern("host"), PORT = Keyword.intern("port"), USERNAME = Keyword.intern("username"),
			PASSWORD = Keyword.intern("password");

	public Object invoke(Object uri, Object host, Object port) {
		// The port goes through its string form, so 4334 and "4334" both work; a non-numeric port
		// throws. Each start picks a new random password for the fixed user "transactor".
		Object endpoint = RT.map(HOST, host, PORT, Integer.valueOf(String.valueOf(port)), USERNAME, "transactor", PASSWORD,
				UUID.randomUUID().toString());
		// The HornetQ server takes the endpoint, with the credentials peers will use.
		Object server = peer$fn__8225.callVar(START_SERVER, endpoint, null);
		// The in-VM connector means the transactor's own sessions reach the embedded server inside
		// the process, not over host:port.
		Object factory = peer$fn__8225.callVar(FACTORY, peer$fn__8225.callVar(CONNECTOR, IN_VM.getRawRoot()));
		// Each call opens a new session with the transactor's credentials. The rpc server gets the
		// function, and the push session is one call of it.
		IFn sessionFn = new AFunction() {
			public Object invoke() {
				return peer$fn__8225.callVar(START_SESSION, factory, RT.vector("transactor", RT.get(endpoint, PASSWORD)));
			}
		};
		// The cluster comes from uri before anything is served.
		Transactor t = new Transactor(peer$fn__8225.callVar(CREATE_CLUSTER, uri), server, factory, (ClientSession) sessionFn.invoke());
		// rpc is set after construction because its handler refers to t. Requests come from
		// peer$send_admin_request.REQUESTS, and replies go to "transactor.reply".
		t.rpc = peer$fn__8225.callVar(RPC_SERVER, sessionFn, peer$send_admin_request.REQUESTS, "transactor.reply", new AFunction() {
			public Object invoke(Object request) {
				return t.handle(request);
			}
		});
		// The endpoint is written last, once requests can be served, and replaces any earlier
		// endpoint under the root.
		peer$fn__8225.callVar(SWAP_ROOT, t.cluster, peer$transactor_endpoint.ROOT, peer$fn__8225.callVar(CONSTANTLY, endpoint));
		return t;
	}

	/**
	 * The transactor of one storage: per database the local connection of the mem databases over the storage
	 * (transactions serial with .with, each appended to the log; indexing jobs), made on the first request
	 * naming it; each transaction's novelty {:t :prev-t :tx-data :tempids :request-id} is the reply and is pushed
	 * to every peer on "novelty.<db-id>", as {:index-t t} is after each indexing job. async-shutdown stops it.
	 */
	public static final class Transactor implements AsyncShutdown {
		static final Var LOAD = RT.var("torvania.peer", "load-db-from-basis"), OLOOKUP = RT.var("torvania.kv-cluster", "olookup"),
				GET_ROOT = RT.var("torvania.kv-cluster", "get-root"), CREATE_DB = RT.var("torvania.kv-cluster", "create-database"),
				DELETE_DB = RT.var("torvania.kv-cluster", "delete-database"), RENAME_DB = RT.var("torvania.kv-cluster", "rename-database"),
				REVERT = RT.var("torvania.kv-cluster", "revert-to-log-version-1"), SHUTDOWN = RT.var("torvania.common", "async-shutdown");
		static final Keyword TEMPIDS = Keyword.intern("tempids"), DB_BEFORE = Keyword.intern("db-before"), INDEX_T = Keyword.intern("index-t");
		final Object cluster, server, factory;
		final ClientSession pushSession;
		final IFn push;
		/**
		 * volatile because it is set after construction and read by async_shutdown.
		 */
		volatile Object rpc;
		final ConcurrentHashMap<Object, LocalConnection> conns = new ConcurrentHashMap<>();

		Transactor(Object cluster, Object server, Object factory, ClientSession pushSession) {
			this.cluster = cluster;
			this.server = server;
			this.factory = factory;
			this.pushSession = pushSession;
			try {
				push = (IFn) peer$fn__8225.callVar(PRODUCER, pushSession, pushSession.createProducer(), null);
			} catch (Exception e) {
				throw Util.sneakyThrow(e);
			}
		}

		/** The connection of database db-id, loaded from storage on first use. */
		LocalConnection conn(Object dbId) {
			// computeIfAbsent gives one connection per database id, even under concurrent
			// requests; the load runs once while the id stays in the map.
			return conns.computeIfAbsent(dbId, id -> {
				Object db = peer$fn__8225.callVar(LOAD, cluster, peer$fn__8225.callVar(OLOOKUP, cluster), id, null);
				LocalConnection c = new LocalConnection(id, new Watcher(peer$create_t_watcher.BASIS_T, db), RT.map(LocalConnection.CLUSTER,
						cluster, LocalConnection.DB_ID, id, LocalConnection.JOBS, Executors.newSingleThreadExecutor()));
				c.onIndex = new AFunction() {
					public Object invoke(Object indexed) {
						// After each indexing job, peers receive {:index-t t} on the database's
						// topic.
						return push.invoke("novelty." + id, RT.vector(RT.map(INDEX_T, ((torvania.db.Db) indexed).indexedT())));
					}
				};
				return c;
			});
		}

		Object catalogId(Object name) {
			// Returns null when name is not in the catalog.
			return RT.get(peer$fn__8225.callVar(GET_ROOT, cluster, peer$get_catalog.ROOT), name);
		}

		/** The answer to one request of a peer (see torvania.peer's RemoteConn and send-admin-request). */
		Object handle(Object req) {
			Object dbId = RT.get(req, peer$fn__8225.RemoteConn.DB_ID), name = RT.get(req, peer$fn__8225.DB_NAME),
					arg = RT.get(req, peer$fn__8225.RemoteConn.ARG), op = RT.get(req, peer$fn__8225.RemoteConn.OP);
			// op must be a keyword; a null op throws here.
			switch (((Keyword) op).getName()) {
				case "transact":
					// deref blocks this request until the transaction is done.
					Object r = ((TxPromise) conn(dbId).transact(RT.get(req, peer$fn__8225.TX_DATA))).deref();
					Object novelty = RT.map(LocalConnection.T, ((Database) RT.get(r, peer$fn__8225.DB_AFTER)).basisT(), LocalConnection.PREV_T,
							((Database) RT.get(r, DB_BEFORE)).basisT(), peer$fn__8225.TX_DATA, RT.get(r, peer$fn__8225.TX_DATA), TEMPIDS,
							RT.get(r, TEMPIDS), peer$fn__8225.RemoteConn.REQUEST_ID, RT.get(req, peer$fn__8225.RemoteConn.REQUEST_ID));
					// The novelty goes to every peer before the reply; its request-id lets the
					// sender match it to its request.
					push.invoke("novelty." + dbId, RT.vector(novelty));
					return novelty;
				case "latest-t":
					// Answers the latest basis t, loading the connection on first use.
					return conn(dbId).db().basisT();
				case "request-index":
					conn(dbId).requestIndex();
					return null;
				case "gc-storage":
					return ((TxPromise) conn(dbId).gcStorage(arg)).deref();
				case "create-database":
					// The reply is a boolean: whether create-database returned non-null.
					return peer$fn__8225.callVar(CREATE_DB, cluster, name) != null;
				case "delete-database":
					Object id = catalogId(name);
					// The connection is dropped and its jobs stopped before the delete. shutdown
					// lets queued jobs finish but takes no new ones, and a later request for the
					// id loads a new connection.
					LocalConnection c = id == null ? null : conns.remove(id);
					if (c != null) c.jobs.shutdown();
					return peer$fn__8225.callVar(DELETE_DB, cluster, name);
				case "rename-database":
					return peer$fn__8225.callVar(RENAME_DB, cluster, name, arg);
				case "revert-to-log-version-1":
					id = catalogId(name);
					// An unknown name fails here, before revert runs.
					if (id == null) throw peer$local_connection.notFound(name, name);
					return peer$fn__8225.callVar(REVERT, cluster, id) != null;
				default:
					// The ex-info carries :db/error :transactor/unknown-request and the op.
					throw new ExceptionInfo("Unknown request " + op, RT.map(Keyword.intern("db", "error"),
							Keyword.intern("transactor", "unknown-request"), peer$fn__8225.RemoteConn.OP, op));
			}
		}

		/** Stops serving: the rpc server, the push session, the HornetQ server and the databases' jobs. */
		public Object async_shutdown() {
			// Order matters: jobs first, then rpc and the session factory, and the HornetQ server
			// last. shutdown does not wait for running jobs.
			for (LocalConnection c : conns.values()) c.jobs.shutdown();
			for (Object o : new Object[] {rpc, factory}) peer$fn__8225.callVar(SHUTDOWN, o);
			return peer$fn__8225.callVar(SHUTDOWN, server);
		}
	}
}
