package torvania;

import clojure.lang.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * (create-encrypted-database cluster {:keys [db-name db-id encryption storage type]}): enters db-name -> db-id in the
 * cluster's catalog root as a database encrypted with the cryptf of the spec encryption. The cryptf is split: one
 * fragment goes to the storage (create-storage type storage) under db-id, the other, with a :check value and where
 * the first is, into the cluster's root "encryption/<db-name>". True when created, false when the same database
 * (id and key) is already there; an ex-info :db.error/conflict when the name is taken by another id or key.
 */
public final class catalog_ext$create_encrypted_database extends AFunction {
    static final Var REQUIRE = RT.var("clojure.core", "require"), PARSE = RT.var("torvania.catalog-ext", "parse-encryption"),
            CHECK_FN = RT.var("torvania.catalog-ext", "conflict-check-fn"), SPLIT = RT.var("torvania.catalog-ext", "split"),
            CREATE_STORAGE = RT.var("torvania.catalog-ext", "create-storage"),
            GET_ROOT = RT.var("torvania.kv-cluster", "get-root"), SWAP_ROOT = RT.var("torvania.kv-cluster", "swap-root");
    static final Keyword DB_NAME = Keyword.intern("db-name"), ENCRYPTION = Keyword.intern("encryption"),
            STORAGE = Keyword.intern("storage"), TYPE = Keyword.intern("type"), FRAGMENT = Keyword.intern("fragment");

    static Object call(Var v, Object... args) {
        return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    /** Sets root key to v when it holds old (swap-root, which kv-cluster has); true when it did. */
    static boolean casRoot(Object cluster, String key, Object old, Object v) {
        // An array so the anonymous fn can write the flag. If swap-root calls the fn more than
        // once, the last call's outcome is reported.
        boolean[] set = {false};
        call(SWAP_ROOT, cluster, key, new AFunction() {
            public Object invoke(Object cur) {
                // Writes cur back unchanged unless cur equals old under Clojure equality.
                return (set[0] = Util.equiv(cur, old)) ? v : cur;
            }
        });
        return set[0];
    }

    /** The record under key as stored: get-root would give its :db-id as :db/id, a version 1 database root's key. */
    static Object record(Object cluster, String key) {
        return torvania.kv_cluster.KVCluster.decode(((torvania.kv_cluster.KVStore) cluster).get(key));
    }

    static ExceptionInfo conflict(Object name, Object id) {
        return new ExceptionInfo("Database " + name + " already exists with another id or key",
                RT.map(Keyword.intern("db", "error"), Keyword.intern("db.error", "conflict"), DB_NAME, name, catalog_ext$conflict_check_fn.DB_ID, id));
    }

    public Object invoke(Object cluster, Object opts) {
        call(REQUIRE, Symbol.intern("torvania.kv-cluster"));
        Object name = RT.get(opts, DB_NAME), id = RT.get(opts, catalog_ext$conflict_check_fn.DB_ID);
        IFn cryptf = (IFn) call(PARSE, RT.get(opts, ENCRYPTION)), conflicts = (IFn) call(CHECK_FN, name, id, cryptf);
        String key = "encryption/" + name;
        // Repeats until a matching record is in place. A conflicting record throws, and a missing
        // one is written by cas. A record that already matches skips the write, so a repeated
        // create reuses the stored fragment.
        for (Object rec = record(cluster, key); rec == null || RT.booleanCast(conflicts.invoke(rec)); rec = record(cluster, key)) {
            if (rec != null) throw conflict(name, id);
            // Each attempt makes a fresh split. Its storage fragment is stored under db-id before
            // the record naming it is published, so a published record never points to an
            // unwritten fragment.
            Object frags = call(SPLIT, cryptf), type = RT.get(opts, TYPE), storage = RT.get(opts, STORAGE);
            ((torvania.backup.Storage) call(CREATE_STORAGE, type, storage)).store(String.valueOf(id),
                    ByteBuffer.wrap(RT.printString(RT.nth(frags, 1)).getBytes(StandardCharsets.UTF_8)));
            // The check is encrypted under the full cryptf. A later create with another key then
            // fails the MAC and is treated as a conflict.
            byte[] check = (byte[]) cryptf.invoke(Keyword.intern("encrypt"), catalog_ext$conflict_check_fn.check(name, id));
            Object record = RT.map(catalog_ext$conflict_check_fn.DB_ID, id, catalog_ext$conflict_check_fn.CHECK, catalog_ext$ser_cryptf.b64(check),
                    FRAGMENT, RT.nth(frags, 0), TYPE, type, STORAGE, storage);
            // The cas from nil succeeds only if no record appeared in the meantime. Otherwise the
            // loop rereads and checks the record that won.
            if (casRoot(cluster, key, null, record)) break;
        }
        // Enters name -> id in the catalog by cas, retrying when the catalog changed concurrently.
        // An existing equal entry gives false, and another id throws.
        for (;;) {
            Object catalog = call(GET_ROOT, cluster, "catalog"), cur = RT.get(catalog, name);
            if (cur != null) {
                if (Util.equiv(cur, id)) return false;
                throw conflict(name, id);
            }
            if (casRoot(cluster, "catalog", catalog, RT.assoc(catalog, name, id))) return true;
        }
    }
}
