package torvania;

import clojure.lang.*;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicLong;
import torvania.backup.Storage;
import torvania.kv_cluster.KVStore;

/**
 * (backup-values from-cluster to-storage ks worker progress done): copies the segments ks (storage ids) from the
 * database's cluster into the backup storage under the current layout's keys, as tasks on worker (an
 * ExecutorService); a segment the backup already has is skipped. After each segment (progress status), at the end
 * (done status); status is {:submitted :completed :elapsed ms :copied :skipped}. Returns the last status.
 */
public final class backup$backup_values extends AFunction {
    static final Var RETRY = RT.var("torvania.backup", "retry"), VERSION = RT.var("torvania.backup", "BACKUP_VERSION");
    static final Keyword COPIED = Keyword.intern("copied"), SKIPPED = Keyword.intern("skipped");

    /**
     * skipped is derived: 10 completed with 7 copied reports 3 skipped. elapsed counts from start.
     */
    static IPersistentMap status(long n, long completed, long copied, long start) {
        return RT.map(Keyword.intern("submitted"), n, Keyword.intern("completed"), completed, Keyword.intern("elapsed"),
                System.currentTimeMillis() - start, COPIED, copied, SKIPPED, completed - copied);
    }

    /** Runs (copy-one id) for each of ks on worker, each retried; copy-one is true when it copied, false when it skipped. */
    static Object copy(Object ks, Object worker, Object progress, Object done, IFn copyOne) {
        // n counts ks once, so :submitted is always n, even while tasks are still queued.
        long start = System.currentTimeMillis(), n = RT.count(ks);
        AtomicLong completed = new AtomicLong(), copied = new AtomicLong();
        ArrayList<Future<Object>> tasks = new ArrayList<>();
        for (ISeq s = RT.seq(ks); s != null; s = s.next()) {
            Object id = s.first();
            // Every id is submitted before any waiting, so up to the pool's size copy at once.
            tasks.add(((ExecutorService) worker).submit(() -> {
                if (RT.booleanCast(((IFn) RETRY.getRawRoot()).invoke(new AFunction() {
                    public Object invoke() {
                        return copyOne.invoke(id);
                    }
                }))) copied.incrementAndGet();
                // Counts skips and copies alike. progress runs on worker threads, possibly several
                // at once.
                long c = completed.incrementAndGet();
                if (progress != null) ((IFn) progress).invoke(status(n, c, copied.get(), start));
                return null;
            }));
        }
        try {
            // Waits in submission order; the first failure met ends the wait.
            for (Future<Object> t : tasks) t.get();
        } catch (ExecutionException | InterruptedException e) {
            // Cancels the remaining tasks so a failed run stops copying. Tasks already finished
            // are unaffected.
            for (Future<Object> t : tasks) t.cancel(true);
            // Rethrows the task's own exception, not the ExecutionException wrapping it.
            throw Util.sneakyThrow(e instanceof ExecutionException ? e.getCause() : e);
        }
        Object last = status(n, completed.get(), copied.get(), start);
        if (done != null) ((IFn) done).invoke(last);
        return last;
    }

    public Object invoke(Object fromCluster, Object toStorage, Object ks, Object worker, Object progress, Object done) {
        IFn key = backup$backup_k_factory.of(RT.longCast(VERSION.getRawRoot()));
        return copy(ks, worker, progress, done, new AFunction() {
            public Object invoke(Object id) {
                Object k = key.invoke(id);
                // An existing key is skipped without comparing contents, so a rerun copies only
                // what the backup lacks.
                if (RT.booleanCast(((Storage) toStorage).exists_QMARK_(k))) return false;
                byte[] v = ((KVStore) fromCluster).get((String) id);
                // A segment the roots reach but the cluster lacks fails this task, after retry,
                // instead of leaving a gap.
                if (v == null) throw backup$tree_node_ids.missing(id);
                ((Storage) toStorage).store(k, ByteBuffer.wrap(v));
                return true;
            }
        });
    }
}
