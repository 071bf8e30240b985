package torvania;

import clojure.lang.*;

/**
 * (create-restore-target uri desc): creates the database uri names for a restore, straight in its storage (a mem
 * database through torvania.peer, so this process serves it), and, with desc the :encryption :type :storage a
 * cryptf gives (see dpi), its encryption record (torvania.catalog-ext/create-encrypted-database). Returns it as
 * backup-db's open gives it; an ex-info :backup/target-exists when the name is taken.
 */
public final class backup$create_restore_target extends AFunction {
    static final Var CREATE_LOCAL = RT.var("torvania.peer", "create-database"), CREATE_DB = RT.var("torvania.kv-cluster", "create-database"),
            ENCRYPTED = RT.var("torvania.catalog-ext", "create-encrypted-database");

    public Object invoke(Object uri, Object desc) {
        IPersistentMap target = backup$backup_db.open(uri);
        Object name = target.valAt(backup$backup_db.DB_NAME), cluster = target.valAt(backup$backup_db.CLUSTER);
        // An existing :db-id means the name is taken: creation is skipped and the throw follows. A
        // mem database is created through torvania.peer so this process serves it.
        boolean created = target.valAt(backup$backup_db.DB_ID) == null && (peer$connect_uri.isMem(target)
                ? RT.booleanCast(backup$backup_db.call(CREATE_LOCAL, uri)) : backup$backup_db.call(CREATE_DB, cluster, name) != null);
        if (!created) throw new ExceptionInfo("Database " + name + " already exists (" + uri + "): restore into a new database name",
                RT.map(Keyword.intern("db", "error"), Keyword.intern("backup", "target-exists"), backup$backup_db.DB_NAME, name));
        // Opened again because the first open predates creation and so has no :db-id.
        target = backup$backup_db.open(uri);
        if (desc != null) {
            // Loaded only when an encryption record is wanted.
            backup$backup_db.call(backup$backup_db.REQUIRE, Symbol.intern("torvania.catalog-ext"));
            // The record carries the new database's own name and id, not those of the backed-up
            // one.
            backup$backup_db.call(ENCRYPTED, cluster, RT.assoc(RT.assoc(desc, backup$backup_db.DB_NAME, name), backup$backup_db.DB_ID,
                    target.valAt(backup$backup_db.DB_ID)));
        }
        return target;
    }
}
