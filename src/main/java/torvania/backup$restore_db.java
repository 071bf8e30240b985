package torvania;

import clojure.lang.*;
import java.util.concurrent.ExecutorService;

/**
 * (restore-db {:keys [from-storage next-t]} {:keys [to-uri crypto]} progress concurrency): restores the backup at t
 * (the latest when nil) of the backup storage into a new database to-uri (create-restore-target, encrypted as
 * crypto says): copies the segments it lacks (concurrency at a time, progress as backup-values reports it), then
 * its roots. The database then holds what the backed up one held at t. Returns {:t :db-id :copied :skipped ...}.
 */
public final class backup$restore_db extends AFunction {
    static final Var JOB = RT.var("torvania.backup", "create-restore-job"), TARGET = RT.var("torvania.backup", "create-restore-target"),
            VALUES = RT.var("torvania.backup", "restore-values"), ROOTS = RT.var("torvania.backup", "restore-roots"),
            DESCRIBE = RT.var("torvania.backup", "describe-backups");

    public Object invoke(Object from, Object to, Object progress, Object concurrency) {
        Object storage = RT.get(from, Keyword.intern("from-storage")), t = RT.get(from, Keyword.intern("next-t"));
        // With no t, the newest backup in storage is used. When storage has none,
        // create-restore-job receives nil.
        Object job = backup$backup_db.call(JOB, storage, t != null ? t : RT.peek(backup$backup_db.call(DESCRIBE, storage)));
        // The target database is created before any copying. If copying then fails, it exists
        // without the restored roots.
        Object target = backup$backup_db.call(TARGET, RT.get(to, Keyword.intern("to-uri")), RT.get(to, Keyword.intern("crypto"))), status;
        ExecutorService pool = backup$backup_db.pool(concurrency);
        try {
            status = backup$backup_db.call(VALUES, RT.get(job, backup$create_restore_job.VERSION), storage, RT.get(target, backup$backup_db.CLUSTER),
                    RT.get(job, backup$backup_db.KS), pool, progress, null);
        } finally {
            // shutdownNow in finally stops the workers whether copying succeeds or throws.
            pool.shutdownNow();
        }
        // Roots are written only after every segment is copied, so they never point at a segment
        // the database lacks.
        backup$backup_db.call(ROOTS, job, target);
        // The result is restore-values' status, plus the backup's t and the new database's id.
        return RT.assoc(RT.assoc(status, backup$backup_db.T, RT.get(job, backup$backup_db.T)), backup$backup_db.DB_ID, RT.get(target, backup$backup_db.DB_ID));
    }
}
