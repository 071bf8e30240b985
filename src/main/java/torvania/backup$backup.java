package torvania;

import clojure.lang.*;

/**
 * (backup from-conn-uri to-storage-uri sse? progress): backs up the database from-conn-uri names into the backup
 * storage at to-storage-uri (file:<path> or s3://<bucket>/<base>; sse? asks S3 to encrypt). See backup-db.
 */
public final class backup$backup extends AFunction {
    static final Var BACKUP_DB = RT.var("torvania.backup", "backup-db"), CREATE = RT.var("torvania.backup", "create-storage"),
            CONCURRENCY = RT.var("torvania.backup", "backup-concurrency");

    public Object invoke(Object from, Object to, Object sse, Object progress) {
        // create-storage runs first and hands backup-db a Storage. Concurrency is judged from the
        // target URI, not from the source database.
        return backup$backup_db.call(BACKUP_DB, from, backup$backup_db.call(CREATE, to, sse), progress, backup$backup_db.call(CONCURRENCY, to));
    }
}
