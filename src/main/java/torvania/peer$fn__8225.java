package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.ExceptionInfo;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import torvania.peer.RemoteConnection;
import torvania.peer$await_tx_result.TxPromise;
import torvania.peer$fn__8185.Watcher;

/**
 * The deftype of the peer's connections: {@link PeerConnection}, what every torvania.Connection of the peer
 * shares (t-watcher, report queue, release), and {@link RemoteConn}, the connection to a transactor in another
 * process. The thunk imports both into torvania.peer.
 */
public final class peer$fn__8225 extends AFunction {
    public Object invoke() {
        Namespace ns = Namespace.findOrCreate(Symbol.intern("torvania.peer"));
        ns.importClass(Symbol.intern("PeerConnection"), PeerConnection.class);
        return ns.importClass(Symbol.intern("RemoteConn"), RemoteConn.class);
    }

    /**
     * The root is read on every call, so a redefined var takes effect; thread bindings are not
     * seen.
     */
    static Object callVar(Var v, Object... args) {
        return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    static final Keyword EVENT = Keyword.intern("event"), DB_NAME = Keyword.intern("db-name"),
            DB_AFTER = Keyword.intern("db-after"), TX_DATA = Keyword.intern("tx-data");

    /** A connection's database value lives in its t-watcher; reports go to the tx-report queue while one is attached. */
    public abstract static class PeerConnection implements Connection {
        static final Var CACHE = RT.var("torvania.peer", "connection-cache"), GET = RT.var("torvania.cache", "gcache-get"),
                REMOVE = RT.var("torvania.cache", "remove");
        static final Keyword SCHEMA = Keyword.intern("schema"), RELEASE = Keyword.intern("release");
        final Watcher watcher;
        /** The key the connection is cached under in connection-cache. */
        volatile Object key;
        volatile boolean released;
        private volatile BlockingQueue<Object> reports;

        PeerConnection(Object key, Watcher watcher) {
            this.key = key;
            this.watcher = watcher;
        }

        public Database db() {
            return (Database) watcher.deref();
        }

        public ListenableFuture sync(long t) {
            return (ListenableFuture) watcher.sync_t(t);
        }

        public ListenableFuture syncSchema(long t) {
            return (ListenableFuture) watcher.sync_background_t(SCHEMA, t);
        }

        public ListenableFuture transactAsync(Object txData) {
            return transact(txData);
        }

        /**
         * Synchronized so two first callers get the same queue.
         */
        public synchronized BlockingQueue txReportQueue() {
            if (reports == null) reports = new LinkedBlockingQueue<>();
            return reports;
        }

        public void removeTxReportQueue() {
            reports = null;
        }

        void report(Object txReport) {
            BlockingQueue<Object> q = reports;
            // Reports made while no queue is attached are dropped.
            if (q != null) q.add(txReport);
        }

        /** The failure of a transaction submitted after release. */
        ExceptionInfo releasedError(Object dbName) {
            return new ExceptionInfo("Connection to database " + dbName + " has been released",
                    RT.map(Keyword.intern("db", "error"), Keyword.intern("peer", "connection-released"), DB_NAME, dbName));
        }

        /** Marks the connection released, drops it from connection-cache and notifies; false when it already was. */
        boolean releaseOnce(Object dbName) {
            // Only the first caller gets past this block, so the cache removal and the notify
            // below happen once.
            synchronized (this) {
                if (released) return false;
                released = true;
            }
            Object cache = CACHE.getRawRoot();
            // The entry is removed only while it still maps to this connection, so a newer
            // connection cached under the same key stays.
            if (callVar(GET, cache, key) == this) callVar(REMOVE, cache, key);
            peer$fn__8034.notify(RT.map(EVENT, RELEASE, DB_NAME, dbName));
            return true;
        }
    }

    /**
     * A connection whose transactor runs in another process. Transactions wait in the unsent queue (at most
     * MAX_UNSENT_QUEUE) for the sender thread, which sends {:op :transact :db-id :request-id :tx-data} and keeps
     * them in pending-txes until their novelty {:t :prev-t :tx-data :tempids :request-id} comes back (as the reply
     * or pushed on the db's novelty address); the novelty is replayed on the current value and delivered. Without
     * a transactor the connection reads from storage and its requests fail with transactor-unavailable; the next
     * request looks for the transactor again.
     */
    public static final class RemoteConn extends PeerConnection implements RemoteConnection {
        static final Var GET_CSTATE = RT.var("torvania.peer", "get-cstate"),
                UNAVAILABLE = RT.var("torvania.peer", "transactor-unavailable"),
                QUEUE_EXCEEDED = RT.var("torvania.peer", "peer-queue-exceeded"),
                FAIL_PENDING = RT.var("torvania.peer", "fail-pending-txes"),
                MAX_UNSENT = RT.var("torvania.peer", "MAX_UNSENT_QUEUE"), MAX_LUCENE = RT.var("torvania.peer", "MAX_LUCENE_QUEUE"),
                INTEGRATE = RT.var("torvania.peer", "integrate-lucene"), ACCEPT = RT.var("torvania.peer", "accept-new-data"),
                LOAD = RT.var("torvania.peer", "load-db-from-basis"), SEQ_ITERABLE = RT.var("torvania.peer", "seq-iterable"),
                MOST_CURRENT = RT.var("torvania.peer", "most-current-db"),
                ASSOC = RT.var("clojure.core", "assoc"), DISSOC = RT.var("clojure.core", "dissoc"),
                OLOOKUP = RT.var("torvania.kv-cluster", "olookup"), TX_RANGE = RT.var("torvania.clusterfs", "tx-range"),
                TEMP_QUEUE = RT.var("torvania.hornet", "create-temporary-queue"),
                CONSUMER = RT.var("torvania.hornet", "create-consumer"), SET_HANDLER = RT.var("torvania.hornet", "set-handler"),
                READ_BATCH = RT.var("torvania.hornet", "read-batch"), RPC = RT.var("torvania.hornet", "rpc-request"),
                READ_HANDLERS = RT.var("torvania.fressian", "user-read-handlers"),
                FAILURE_LISTENER = RT.var("torvania.hornet", "wrap-as-failure-listener"),
                GET_ROOT = RT.var("torvania.kv-cluster", "get-root"), LOAD_INDEX = RT.var("torvania.index", "load-index");
        static final Keyword DB_BEFORE = Keyword.intern("db-before"), TEMPIDS = Keyword.intern("tempids"), PREV_T = Keyword.intern("prev-t"),
                OP = Keyword.intern("op"), DB_ID = Keyword.intern("db-id"), ARG = Keyword.intern("arg"),
                REQUEST_ID = Keyword.intern("request-id"), PROMISE = Keyword.intern("promise"), T = Keyword.intern("t"),
                RPC_K = Keyword.intern("rpc"), CONSUMER_K = Keyword.intern("consumer"), ENDPOINT = Keyword.intern("endpoint"),
                SESSION = Keyword.intern("session"), INDEX_T = Keyword.intern("index-t"), INDEX_ROOT = Keyword.intern("index", "root-id");
        final Object conf, cluster, olookup, dbId;
        final Atom state = new Atom(null), pending = new Atom(PersistentArrayMap.EMPTY);
        final LinkedBlockingQueue<Object> unsent, fulltext;
        /** The value of the latest indexing job the transactor announced, for syncIndex (its t: the indexed t). */
        final Watcher indexed = new Watcher(new AFunction() {
            public Object invoke(Object db) {
                return ((torvania.db.Db) db).indexedT();
            }
        }, null);
        /**
         * A single thread runs sends in queue order and also runs integrate-lucene. As a daemon it
         * does not keep the JVM alive.
         */
        final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "torvania.peer sender");
            t.setDaemon(true);
            return t;
        });

        public RemoteConn(Object conf, Object cluster, Object dbId) {
            // conf is the key the connection is cached under.
            super(conf, new Watcher(peer$create_t_watcher.BASIS_T, null));
            this.conf = conf;
            this.cluster = cluster;
            this.dbId = dbId;
            this.olookup = callVar(OLOOKUP, cluster);
            // The capacity is MAX_UNSENT_QUEUE; transact's offer fails once the queue holds that
            // many.
            this.unsent = new LinkedBlockingQueue<>(RT.intCast(MAX_UNSENT.getRawRoot()));
            this.fulltext = new LinkedBlockingQueue<>(RT.intCast(MAX_LUCENE.getRawRoot()));
        }

        /**
         * Opens the transactor session and subscribes to the db's novelty address "novelty.<db-id>" (novelty, and
         * {:index-t t} after an indexing job). When the session fails, the state becomes the failure.
         */
        public Object create_connection_state(Object clusterConf, Object endpoint) {
            IPersistentMap s = peer$send_admin_request.open(endpoint);
            org.hornetq.api.core.client.ClientSession session = (org.hornetq.api.core.client.ClientSession) s.valAt(SESSION);
            Object consumer = callVar(CONSUMER, session, callVar(TEMP_QUEUE, session, "novelty." + dbId));
            callVar(SET_HANDLER, consumer, new AFunction() {
                public Object invoke(Object msg) {
                    // One batch can mix index announcements and novelty, and they are handled in
                    // their order.
                    for (ISeq n = RT.seq(callVar(READ_BATCH, msg, READ_HANDLERS.getRawRoot())); n != null; n = n.next())
                        if (RT.get(n.first(), INDEX_T) != null) reindex();
                        else accept(n.first());
                    return null;
                }
            });
            IPersistentMap cstate = s.assoc(CONSUMER_K, consumer).assoc(ENDPOINT, endpoint);
            session.addFailureListener((org.hornetq.api.core.client.SessionFailureListener) callVar(FAILURE_LISTENER, new AFunction() {
                public Object invoke(Object e, Object failedOver) {
                    // The compare is against this session's state, so a failure of an older
                    // session cannot overwrite a newer state. Only the first failure closes the
                    // session.
                    if (state.compareAndSet(cstate, e)) peer$send_admin_request.close(cstate);
                    return null;
                }
            }));
            return cstate;
        }

        public Object get_olookup() {
            return olookup;
        }

        public Object get_cluster() {
            return cluster;
        }

        /** The transactor's reply to {:op op, :db-id db-id, ...kvs}; throws when the transactor cannot be reached. */
        Object send(Object op, Object... kvs) {
            IPersistentMap req = RT.map(OP, op, DB_ID, dbId);
            // kvs alternates key and value; an odd count throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < kvs.length; i += 2) req = req.assoc(kvs[i], kvs[i + 1]);
            // get-cstate is handed reopen, which opens a session when the state is missing or
            // failed.
            return callVar(RPC, RT.get(callVar(GET_CSTATE, state, reopen), RPC_K), req);
        }

        /** As send, with a Throwable reply thrown. */
        Object rpc(Object op, Object... kvs) {
            Object reply = send(op, kvs);
            // sneakyThrow lets checked throwables pass without being declared.
            if (reply instanceof Throwable) throw Util.sneakyThrow((Throwable) reply);
            return reply;
        }

        /** The state when it is missing or failed: a new session on the transactor storage names, else transactor-unavailable. */
        final IFn reopen = new AFunction() {
            public Object invoke() {
                // Locking on state means concurrent callers open at most one session.
                synchronized (state) {
                    try {
                        // After release no session is opened, and the call ends in
                        // transactor-unavailable.
                        if (!(state.deref() instanceof IPersistentMap) && !released)
                            state.reset(create_connection_state(conf, peer$transactor_endpoint.read(cluster)));
                    } catch (Throwable e) {
                        // An opening failure is stored as the state, so the next call tries again.
                        state.reset(e);
                    }
                    Object s = state.deref();
                    if (s instanceof IPersistentMap) return s;
                    throw Util.sneakyThrow((Throwable) callVar(UNAVAILABLE));
                }
            }
        };

        public ListenableFuture transact(Object txData) {
            if (released) return TxPromise.failed(releasedError(RT.get(conf, DB_NAME)));
            TxPromise p = new TxPromise();
            // offer does not block. A full queue fails the transaction at once with
            // peer-queue-exceeded.
            if (!unsent.offer(RT.map(REQUEST_ID, UUID.randomUUID(), TX_DATA, txData, PROMISE, p)))
                return TxPromise.failed((Throwable) callVar(QUEUE_EXCEEDED));
            // There is one sendNext per queued transaction, and each takes the oldest, so sends
            // follow queue order.
            sender.execute(this::sendNext);
            return p;
        }

        /** Sends the oldest unsent transaction; a transport failure fails everything queued or pending. */
        void sendNext() {
            Object item = unsent.poll();
            if (item == null) return;
            Object id = RT.get(item, REQUEST_ID);
            // The transaction is registered as pending before sending, so novelty pushed on the
            // novelty address before the reply arrives can still settle it.
            pending.swap((IFn) ASSOC.getRawRoot(), id, RT.get(item, PROMISE));
            Object reply;
            try {
                reply = send(Keyword.intern("transact"), REQUEST_ID, id, TX_DATA, RT.get(item, TX_DATA));
            } catch (Throwable e) {
                callVar(FAIL_PENDING, unsent, pending);
                return;
            }
            if (reply instanceof Throwable) {
                // swapVals returns [old new]. Taking the promise from the old map removes it
                // atomically, so only one of the reply path and the novelty path delivers it.
                TxPromise p = (TxPromise) RT.get(pending.swapVals((IFn) DISSOC.getRawRoot(), id).nth(0), id);
                if (p != null) p.fail((Throwable) reply);
            } else if (reply != null) accept(reply);
        }

        /**
         * Replays novelty on the current value, after the log's transactions between them when it does not follow
         * it. Novelty the value already holds (replayed from the log first) settles its pending promise only.
         */
        synchronized void accept(Object data) {
            // Synchronized so replays from the novelty handler and from the sender thread do not
            // interleave.
            Database db = db();
            // Novelty arriving before the first value is adopted is dropped.
            if (db == null) return;
            long t = RT.longCast(RT.get(data, T)), prev = RT.longCast(RT.get(data, PREV_T));
            // Novelty that does not follow the current value is preceded by the log in between.
            // For example, basis 10 with novelty t 14 and prev-t 12 reads tx-range 11 to 14 and
            // accepts each entry.
            if (t > db.basisT() && prev != db.basisT())
                for (ISeq s = RT.seq(callVar(TX_RANGE, olookup, dbId, db.basisT() + 1, t)); s != null; s = s.next()) accept(s.first());
            // db() is read again because the replay above may have moved it. A nil report means
            // the novelty was not applied.
            Object report = callVar(ACCEPT, db(), data);
            if (report != null) {
                watcher.adopt(RT.get(report, DB_AFTER), true);
                applied(report, data);
            } else if (t <= db().basisT() && RT.get(pending.deref(), RT.get(data, REQUEST_ID)) != null)
                settle(data, RT.map(DB_BEFORE, db().asOf(prev), DB_AFTER, db().asOf(t), TX_DATA, RT.get(data, TX_DATA),
                        TEMPIDS, RT.get(data, TEMPIDS)));
        }

        synchronized void catchUp() {
            // The value loaded from storage goes into the watcher first; the watcher's current
            // value then goes into indexed.
            indexed.adopt(watcher.adopt(callVar(LOAD, this, olookup, dbId, db()), true), true);
        }

        /** The transactor indexed the database: its current value put over the trees the db root names now. */
        synchronized void reindex() {
            Object idx = callVar(LOAD_INDEX, olookup, RT.get(callVar(GET_ROOT, cluster, dbId), INDEX_ROOT));
            long t = RT.longCast(RT.get(idx, T));
            // When the index is ahead of the current value, it catches up first, so the trees are
            // put under a value at least as new as the index.
            if (db().basisT() < t) catchUp();
            indexed.adopt(watcher.adopt(((torvania.db.Db) db()).withIndex(idx, olookup, t), true), true);
        }

        public ListenableFuture syncIndex(long t) {
            return (ListenableFuture) indexed.wait_for_future_t(t);
        }

        /** Excision happens in the indexing job. */
        public ListenableFuture syncExcise(long t) {
            return syncIndex(t);
        }

        /** A replayed transaction: to the report queue, to its pending promise, to the fulltext queue. */
        void applied(Object report, Object data) {
            report(report);
            settle(data, report);
            Object datoms = RT.get(report, TX_DATA);
            // This is dereferenced each time integrate-lucene runs, so it always sees the most
            // current value.
            IDeref latest = () -> callVar(MOST_CURRENT, watcher.deref(), RT.get(report, DB_AFTER));   // the watcher's while catching up
            // When the fulltext queue is full, it is integrated here before this transaction's
            // datoms are queued.
            if (!fulltext.offer(datoms)) {
                callVar(INTEGRATE, latest, fulltext);
                fulltext.offer(datoms);
            }
            // After release the sender is shut down, and execute would throw
            // RejectedExecutionException.
            if (!released) sender.execute(() -> callVar(INTEGRATE, latest, fulltext));
        }

        /** Delivers report to the pending promise of data's :request-id, if any. */
        void settle(Object data, Object report) {
            Object id = RT.get(data, REQUEST_ID);
            // A missing request id has no pending promise.
            TxPromise p = id == null ? null : (TxPromise) RT.get(pending.swapVals((IFn) DISSOC.getRawRoot(), id).nth(0), id);
            if (p != null) p.deliver(report);
        }

        /** Asks the transactor for its latest t, catches up when behind, and waits for that t. */
        public ListenableFuture sync() {
            try {
                // rpc throws when the transactor cannot be reached, and the catch below turns that
                // into a failed future.
                long t = RT.longCast(rpc(Keyword.intern("latest-t")));
                if (t > db().basisT()) catchUp();
                return sync(t);
            } catch (Throwable e) {
                return TxPromise.failed(e);
            }
        }

        public void requestIndex() {
            // Unlike sync and gcStorage, a failure here is thrown to the caller.
            rpc(Keyword.intern("request-index"));
        }

        public ListenableFuture gcStorage(Object olderThan) {
            try {
                return TxPromise.of(rpc(Keyword.intern("gc-storage"), ARG, olderThan));
            } catch (Throwable e) {
                return TxPromise.failed(e);
            }
        }

        public Log log() {
            return (start, end) -> (Iterable<Object>) callVar(SEQ_ITERABLE, callVar(TX_RANGE, olookup, dbId, start, end));
        }

        /** Stops the sender, fails what is queued or pending and closes the transactor session. */
        public void release() {
            // releaseOnce sets released first, so reopen and applied stop opening sessions and
            // queuing work from here on.
            if (!releaseOnce(RT.get(conf, DB_NAME))) return;
            // shutdown still runs tasks already submitted but accepts no new ones.
            sender.shutdown();
            callVar(FAIL_PENDING, unsent, pending);
            // The state is taken and cleared atomically, so the session is closed at most once and
            // only if it was open.
            Object s = state.resetVals(null).nth(0);
            if (s instanceof IPersistentMap) peer$send_admin_request.close(s);
        }
    }
}
