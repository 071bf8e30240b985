package torvania;

import clojure.lang.*;
import java.nio.charset.StandardCharsets;
import torvania.backup.Storage;

/**
 * (adopt-cluster-cryptf storage cluster): storage encrypting with the cryptf of the database cluster names (backup-db's
 * map), when it was created encrypted: the cryptf joined from the fragment in its record "encryption/<db-name>" and
 * the one in the record's storage (torvania.catalog-ext), handed as the cluster's :cryptf to
 * torvania.backup-ext/adopt-cluster-cryptf. storage itself for a database without a record.
 */
public final class backup$adopt_cluster_cryptf extends AFunction {
    static final Var CREATE_STORAGE = RT.var("torvania.catalog-ext", "create-storage"),
            COMBINE = RT.var("torvania.catalog-ext", "combine"), ADOPT = RT.var("torvania.backup-ext", "adopt-cluster-cryptf");

    public Object invoke(Object storage, Object cluster) {
        Object id = RT.get(cluster, backup$backup_db.DB_ID),
                rec = catalog_ext$create_encrypted_database.record(RT.get(cluster, backup$backup_db.CLUSTER), "encryption/" + RT.get(cluster, backup$backup_db.DB_NAME));
        // With no record, or a record for another db id, the database was not created encrypted
        // under this name, so storage is returned unchanged.
        if (rec == null || !Util.equiv(id, RT.get(rec, backup$backup_db.DB_ID))) return storage;
        // Required only here, so a database without a record never loads these namespaces.
        backup$backup_db.call(backup$backup_db.REQUIRE, Symbol.intern("torvania.catalog-ext"), Symbol.intern("torvania.backup-ext"));
        Object stored = ((Storage) backup$backup_db.call(CREATE_STORAGE, RT.get(rec, Keyword.intern("type")), RT.get(rec, Keyword.intern("storage"))))
                .retrieve(String.valueOf(id));
        // The stored :v is UTF-8 EDN text holding the second fragment.
        Object frag2 = EdnReader.readString(new String(backup$backup_db.bytes(RT.get(stored, Keyword.intern("v"))), StandardCharsets.UTF_8), PersistentArrayMap.EMPTY);
        return backup$backup_db.call(ADOPT, storage, RT.assoc(cluster, Keyword.intern("cryptf"),
                backup$backup_db.call(COMBINE, RT.get(rec, Keyword.intern("fragment")), frag2)));
    }
}
