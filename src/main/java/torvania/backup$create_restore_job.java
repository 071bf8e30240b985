package torvania;

import clojure.lang.*;

/**
 * (create-restore-job storage next-t): the restore of the backup at t: {:storage :t :roots :backup-version :ks the
 * ids of every segment its roots reach}, the trees read from the backup. An ex-info :backup/no-backup when the
 * storage has no backup at t.
 */
public final class backup$create_restore_job extends AFunction {
    static final Var READ_ROOTS = RT.var("torvania.backup", "read-roots"), DESCRIBE = RT.var("torvania.backup", "describe-backups"),
            OLOOKUP = RT.var("torvania.backup", "storage-olookup");
    static final Keyword VERSION = Keyword.intern("backup-version");

    public Object invoke(Object storage, Object t) {
        Object roots = backup$backup_db.call(READ_ROOTS, t, storage);
        // Lists the existing ts so the error can tell an empty location from a wrong t.
        if (roots == null) {
            Object ts = backup$backup_db.call(DESCRIBE, storage);
            throw new ExceptionInfo(RT.count(ts) == 0 ? "There is no backup in this location" : "No backup at t " + t + " here; the backups here are at t " + ts,
                    RT.map(Keyword.intern("db", "error"), Keyword.intern("backup", "no-backup"), backup$backup_db.T, t, Keyword.intern("backups"), ts));
        }
        // Roots without :backup/version count as version 1. The version picks how segments are
        // looked up and keyed.
        Object version = RT.get(roots, Keyword.intern("backup", "version"), 1L), lookup = backup$backup_db.call(OLOOKUP, storage, version);
        return RT.mapUniqueKeys(Keyword.intern("storage"), storage, backup$backup_db.T, t, backup$backup_db.ROOTS_K, roots, VERSION, version,
                backup$backup_db.KS, backup$create_backup_job.ids(roots, lookup));
    }
}
