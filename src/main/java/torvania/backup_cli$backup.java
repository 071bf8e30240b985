package torvania;

import clojure.lang.*;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * (backup {:keys [from-db-uri to-backup-uri encryption]}): backs up the database from-db-uri into the backup location
 * to-backup-uri (torvania.backup/backup), printing its progress; encryption :sse asks S3 to encrypt what it stores
 * (a database created encrypted is backed up under its own keys in any case). Returns {:t :db-id :copied :skipped ...}.
 */
public final class backup_cli$backup extends AFunction {
    static final Var BACKUP = RT.var("torvania.backup", "backup"), LOOP = RT.var("torvania.backup-cli", "status-message-loop");

    /** Runs (f progress) on a daemon thread while status-message-loop prints the progress it reports; returns its result. */
    static Object run(IFn f) {
        // The atoms hold the latest counts: the job's progress fn writes them and
        // status-message-loop reads them.
        Atom copied = new Atom(0L), skipped = new Atom(0L);
        IFn progress = new AFunction() {
            public Object invoke(Object status) {
                // Each report replaces the counts with the values it carries.
                copied.reset(RT.get(status, Keyword.intern("copied")));
                return skipped.reset(RT.get(status, Keyword.intern("skipped")));
            }
        };
        FutureTask<Object> job = new FutureTask<>(() -> f.invoke(progress));
        Thread worker = new Thread(job, "torvania.backup-cli job");
        // The thread is a daemon, so a job still running does not keep the JVM alive.
        worker.setDaemon(true);
        worker.start();
        ((IFn) LOOP.getRawRoot()).invoke(job, copied, skipped);
        try {
            return job.get();
        } catch (ExecutionException | InterruptedException e) {
            // An ExecutionException is unwrapped, so callers see the job's own exception.
            throw Util.sneakyThrow(e instanceof ExecutionException ? e.getCause() : e);
        }
    }

    public Object invoke(Object opts) {
        return run(new AFunction() {
            public Object invoke(Object progress) {
                // Only :encryption :sse passes true; any other value, or none, passes false.
                return ((IFn) BACKUP.getRawRoot()).invoke(RT.get(opts, Keyword.intern("from-db-uri")), RT.get(opts, Keyword.intern("to-backup-uri")),
                        Keyword.intern("sse").equals(RT.get(opts, Keyword.intern("encryption"))), progress);
            }
        });
    }
}
