package torvania;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import torvania.peer.TWatcher;
import torvania.peer$await_tx_result.TxPromise;

/**
 * The deftype of the t-watcher: {@link Watcher} implements TWatcher; the thunk imports it into torvania.peer.
 */
public final class peer$fn__8185 extends AFunction {
    public Object invoke() {
        return Namespace.findOrCreate(Symbol.intern("torvania.peer")).importClass(Symbol.intern("Watcher"), Watcher.class);
    }

    /**
     * Holds the latest database value (deref gives it) and the promises waiting for a t, where the t of a
     * database is (f db). Background jobs (btype :index, :schema, :excise) are done by the time a database
     * is adopted, so a background sync waits for the same t.
     */
    public static final class Watcher implements TWatcher, IDeref {
        final IFn f;
        volatile Object db;
        final TreeMap<Long, List<TxPromise>> waiting = new TreeMap<>();

        public Watcher(IFn f, Object db) {
            this.f = f;
            this.db = db;
        }

        long t(Object d) {
            // A null database counts as t -1, so the first adopt of any value with a t of -1 or
            // more replaces it.
            return d == null ? -1 : RT.longCast(f.invoke(d));
        }

        public Object deref() {
            return db;
        }

        public synchronized Object adopt(Object newDb, Object notify) {
            // An older value is ignored, but waiters are still checked against the current value's
            // t.
            if (t(newDb) >= t(db)) db = newDb;
            if (RT.booleanCast(notify)) {
                // The inclusive head map takes every wait up to the current t. For example, t 5
                // delivers the waits for 3 and 5 but not 7. Clearing the view removes those
                // entries from waiting.
                SortedMap<Long, List<TxPromise>> reached = waiting.headMap(t(db), true);
                for (List<TxPromise> ps : reached.values()) for (TxPromise p : ps) p.deliver(db);
                reached.clear();
            }
            return db;
        }

        /**
         * This is synchronized with adopt, so a promise registered here cannot miss an adopt that
         * happens in between.
         */
        public synchronized Object wait_for_future_t(Object t) {
            long n = RT.longCast(t);
            // A t that is already reached gets an already-delivered promise and is never
            // registered.
            if (t(db) >= n) return TxPromise.of(db);
            TxPromise p = new TxPromise();
            // Waits for the same t share one list, and all of them are delivered together.
            waiting.computeIfAbsent(n, k -> new ArrayList<>()).add(p);
            return p;
        }

        public Object sync_t(Object t) {
            return wait_for_future_t(t);
        }

        public Object sync_background_t(Object btype, Object t) {
            return wait_for_future_t(t);
        }
    }
}
