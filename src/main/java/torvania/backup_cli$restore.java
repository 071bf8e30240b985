package torvania;

import clojure.lang.*;

/**
 * (restore {:keys [from-backup-uri to-db-uri t]}): restores the backup at t (nil: the latest) at from-backup-uri into
 * the new database to-db-uri (torvania.backup/restore), printing its progress. Returns {:t :db-id :copied :skipped ...}.
 */
public final class backup_cli$restore extends AFunction {
    static final Var RESTORE = RT.var("torvania.backup", "restore");

    public Object invoke(Object opts) {
        // Shares backup's runner: the same daemon thread, progress atoms and unwrapped errors.
        return backup_cli$backup.run(new AFunction() {
            public Object invoke(Object progress) {
                // A nil :t restores the latest backup. A location with no backup raises
                // :backup/no-backup.
                return ((IFn) RESTORE.getRawRoot()).invoke(RT.get(opts, Keyword.intern("from-backup-uri")), RT.get(opts, Keyword.intern("to-db-uri")),
                        progress, RT.get(opts, Keyword.intern("t")));
            }
        });
    }
}
