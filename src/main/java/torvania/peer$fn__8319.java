package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import torvania.db.Db;
import torvania.peer$await_tx_result.TxPromise;
import torvania.peer$fn__8185.Watcher;

/** The deftype of the connection to a local (torvania:mem) database: {@link LocalConnection}, imported into torvania.peer. */
public final class peer$fn__8319 extends AFunction {
    public Object invoke() {
        return Namespace.findOrCreate(Symbol.intern("torvania.peer")).importClass(Symbol.intern("LocalConnection"), LocalConnection.class);
    }

    /**
     * A connection to a database of local-dbs, whose transactor is this process and whose storage the
     * in-process cluster of its entry: the watcher holds the value. Transactions run serially under the
     * watcher's lock: the new value is (.with current-db tx-data), its datoms appended to the log in storage,
     * then adopted, indexed for fulltext (integrate-lucene) and reported. Background jobs (indexing, also run after a :db/excise transaction, and
     * storage gc) run one at a time on the database's jobs executor; a sync-index or sync-excise future is
     * delivered once the jobs requested before it are done.
     */
    public static final class LocalConnection extends peer$fn__8225.PeerConnection {
        static final Var APPEND = RT.var("torvania.clusterfs", "append"), TX_RANGE = RT.var("torvania.clusterfs", "tx-range"),
                INDEX_JOB = RT.var("torvania.kv-cluster", "index-job"), OLOOKUP = RT.var("torvania.kv-cluster", "olookup"),
                GC = RT.var("torvania.garbage", "gc"), AWAIT = RT.var("clojure.core", "await"),
                GARBAGE_AGENT = RT.var("torvania.garbage", "garbage-agent"),
                INTEGRATE = RT.var("torvania.peer", "integrate-lucene");
        static final Keyword T = Keyword.intern("t"), PREV_T = Keyword.intern("prev-t"), DATA = Keyword.intern("data"),
                EXCISE = Keyword.intern("db", "excise"), CLUSTER = Keyword.intern("cluster"), DB_ID = Keyword.intern("db-id"),
                JOBS = Keyword.intern("jobs");
        final Object cluster, dbId, olookup;
        final ExecutorService jobs;
        volatile Throwable failure;
        /** Called with the value each indexing job adopts, when set (a transactor tells its peers). */
        volatile IFn onIndex;

        public LocalConnection(Object dbname, Watcher watcher, Object entry) {
            // dbname is the cache key, and it is the name used in the released error.
            super(dbname, watcher);
            this.cluster = RT.get(entry, CLUSTER);
            this.dbId = RT.get(entry, DB_ID);
            this.jobs = (ExecutorService) RT.get(entry, JOBS);
            this.olookup = peer$fn__8225.callVar(OLOOKUP, cluster);
        }

        public ListenableFuture transact(Object txData) {
            if (released) return TxPromise.failed(releasedError(key));
            // The watcher lock runs transactions one at a time and is the same lock requestIndex
            // takes to read and adopt values.
            synchronized (watcher) {
                try {
                    Database before = db();
                    Object report = before.with(txData), datoms = RT.get(report, peer$fn__8225.TX_DATA);
                    Database after = (Database) RT.get(report, peer$fn__8225.DB_AFTER);
                    // The datoms are appended before the value is adopted, so a value becomes
                    // visible only once its datoms are in storage. If append throws, the watcher
                    // keeps the old value and the future fails.
                    peer$fn__8225.callVar(APPEND, cluster, dbId, RT.map(T, after.basisT(), PREV_T, before.basisT(), DATA, datoms));
                    watcher.adopt(after, true);
                    // integrate-lucene gets the watcher and a one-element deque holding this
                    // transaction's datoms.
                    peer$fn__8225.callVar(INTEGRATE, watcher, new ArrayDeque<>(List.of(datoms)));
                    report(report);
                    Object excise = after.entid(EXCISE);
                    // A datom whose attribute is :db/excise queues one indexing job after the
                    // transaction.
                    for (ISeq s = RT.seq(datoms); s != null; s = s.next())
                        if (excise.equals(((Datom) s.first()).a)) {
                            requestIndex();
                            break;
                        }
                    return TxPromise.of(report);
                } catch (Throwable e) {
                    return TxPromise.failed(e);
                }
            }
        }

        /** Every transaction is in the value as soon as transact returns. */
        public ListenableFuture sync() {
            return sync(db().basisT());
        }

        /** Queues an indexing job: the novelty merged into the trees in storage, the value put over them. */
        public void requestIndex() {
            jobs.execute(() -> {
                try {
                    Db db;
                    synchronized (watcher) {   // its transactions' fulltext datoms integrated
                        db = (Db) db();
                    }
                    // When nothing is newer than the last index, the job is skipped.
                    if (db.indexedT() >= db.basisT()) return;
                    // The indexing job runs outside the lock, so transactions continue meanwhile.
                    Object r = peer$fn__8225.callVar(INDEX_JOB, cluster, dbId, db);
                    Object indexed;
                    synchronized (watcher) {
                        // The index goes under the current value, which may be newer than the
                        // value indexed; its t is the indexed value's basis t.
                        indexed = watcher.adopt(((Db) db()).withIndex(r, olookup, db.basisT()), true);
                    }
                    // onIndex is called outside the lock, and only after a successful adopt.
                    if (onIndex != null) onIndex.invoke(indexed);
                } catch (Throwable e) {
                    // The failure is kept for the next afterJobs future rather than thrown on the
                    // jobs thread.
                    failure = e;
                }
            });
        }

        /** A future of f's result once the jobs queued before it are done; it fails with a failed indexing job's error. */
        ListenableFuture afterJobs(Callable<Object> f) {
            TxPromise p = new TxPromise();
            jobs.execute(() -> {
                // Taking and clearing the failure means a failed indexing job fails only the first
                // afterJobs future queued after it.
                Throwable e = failure;
                failure = null;
                try {
                    // f runs only when no earlier job failed.
                    if (e == null) p.deliver(f.call());
                } catch (Throwable x) {
                    e = x;
                }
                if (e != null) p.fail(e);
            });
            return p;
        }

        public ListenableFuture syncIndex(long t) {
            // For any t, the future holds the value as it is once the jobs queued before it are
            // done.
            return afterJobs(this::db);
        }

        /** Excision happens in the indexing job a :db/excise transaction queues. */
        public ListenableFuture syncExcise(long t) {
            return syncIndex(t);
        }

        /** Collects the storage garbage marked before olderThan (torvania.garbage/gc), after the jobs queued before. */
        public ListenableFuture gcStorage(Object olderThan) {
            return afterJobs(() -> {
                // Awaiting the garbage agent means the actions already sent to it are done before
                // gc runs.
                peer$fn__8225.callVar(AWAIT, GARBAGE_AGENT.getRawRoot());
                return peer$fn__8225.callVar(GC, cluster, olderThan);
            });
        }

        /** The log in storage (torvania.clusterfs/tx-range). */
        @SuppressWarnings("unchecked")
        public Log log() {
            return (start, end) -> (Iterable<Object>) peer$fn__8225.callVar(TX_RANGE, olookup, dbId, start, end);
        }

        public void release() {
            // Nothing else needs stopping here, so a second release does nothing.
            releaseOnce(key);
        }
    }
}
