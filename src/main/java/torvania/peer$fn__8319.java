package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import torvania.peer$await_tx_result.TxPromise;
import torvania.peer$fn__8185.Watcher;

/** The deftype of the connection to a local (torvania:mem) database: {@link LocalConnection}, imported into torvania.peer. */
public final class peer$fn__8319 extends AFunction {
    public Object invoke() {
        return Namespace.findOrCreate(Symbol.intern("torvania.peer")).importClass(Symbol.intern("LocalConnection"), LocalConnection.class);
    }

    /**
     * A connection to a database of local-dbs, whose storage and transactor are this process: the watcher holds
     * the value, the log atom the vector of {:t :data} entries. Transactions run serially under the watcher's
     * lock: the new value is (.with current-db tx-data), adopted through the watcher, its datoms indexed for fulltext
     * (integrate-lucene), logged and reported.
     */
    public static final class LocalConnection extends peer$fn__8225.PeerConnection {
        static final Var CONJ = RT.var("clojure.core", "conj"), INTEGRATE = RT.var("torvania.peer", "integrate-lucene");
        static final Keyword T = Keyword.intern("t"), DATA = Keyword.intern("data"), TX_INSTANT = Keyword.intern("db", "txInstant");
        final Atom log;

        public LocalConnection(Object dbname, Watcher watcher, Atom log) {
            super(dbname, watcher);
            this.log = log;
        }

        public ListenableFuture transact(Object txData) {
            if (released) return TxPromise.failed(releasedError(key));
            synchronized (watcher) {
                try {
                    Object report = db().with(txData);
                    Database after = (Database) RT.get(report, peer$fn__8225.DB_AFTER);
                    watcher.adopt(after, true);
                    peer$fn__8225.callVar(INTEGRATE, watcher, new ArrayDeque<>(List.of(RT.get(report, peer$fn__8225.TX_DATA))));
                    log.swap((clojure.lang.IFn) CONJ.getRawRoot(), RT.map(T, after.basisT(), DATA, RT.get(report, peer$fn__8225.TX_DATA)));
                    report(report);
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

        /** The in-process value is indexed as it is transacted: a request only wakes index waiters. */
        public void requestIndex() {
            watcher.adopt(watcher.deref(), true);
        }

        /** An in-process database leaves no storage garbage: nothing to collect. */
        public ListenableFuture gcStorage(Object olderThan) {
            return TxPromise.of(null);
        }

        /** The log entries with start <= t < end; a bound is a t, a tx id or a Date (compared with :db/txInstant). */
        public Log log() {
            return (start, end) -> {
                long instAttr = RT.longCast(db().entid(TX_INSTANT));
                ArrayList<Object> out = new ArrayList<>();
                for (ISeq s = RT.seq(log.deref()); s != null; s = s.next())
                    if ((start == null || cmp(s.first(), start, instAttr) >= 0) && (end == null || cmp(s.first(), end, instAttr) < 0))
                        out.add(s.first());
                return out;
            };
        }

        /** Compares a log entry's position with a bound. */
        static int cmp(Object entry, Object bound, long instAttr) {
            long t = RT.longCast(RT.get(entry, T));
            if (!(bound instanceof Date)) return Long.compare(t, RT.longCast(bound) & ((1L << 42) - 1));
            for (ISeq s = RT.seq(RT.get(entry, DATA)); s != null; s = s.next()) {
                Datom d = (Datom) s.first();
                if (d.a == instAttr && d.e == ((3L << 42) | t)) return ((Date) d.v).compareTo((Date) bound);
            }
            return -1;
        }

        public void release() {
            releaseOnce(key);
        }
    }
}
