package torvania;

import clojure.lang.*;

/**
 * (restore from-storage-uri to-uri progress next-t): restores the backup at t (nil: the latest; an ex-info when
 * there is none) at a backup URI into the new database to-uri. See restore-db.
 */
public final class backup$restore extends AFunction {
    static final Var RESTORE_DB = RT.var("torvania.backup", "restore-db"), CREATE = RT.var("torvania.backup", "create-storage"),
            LATEST = RT.var("torvania.backup", "require-latest-t"), CONCURRENCY = RT.var("torvania.backup", "backup-concurrency");

    public Object invoke(Object from, Object to, Object progress, Object t) {
        // A given t is used as is. Without one, require-latest-t throws when the location holds no
        // backup. Concurrency comes from backup-concurrency of the source URI.
        return backup$backup_db.call(RESTORE_DB, RT.map(Keyword.intern("from-storage"), backup$backup_db.call(CREATE, from),
                Keyword.intern("next-t"), t != null ? t : backup$backup_db.call(LATEST, from)), RT.map(Keyword.intern("to-uri"), to),
                progress, backup$backup_db.call(CONCURRENCY, from));
    }
}
