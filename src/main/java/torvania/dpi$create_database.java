package torvania;

import clojure.lang.*;
import java.util.Base64;
import java.util.UUID;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * (create-database {:keys [uri bucket base encryption-key hmac-key hmac-alg]}): creates the database uri names,
 * encrypted with the AES key encryption-key and authenticated with hmac-alg under hmac-key (each a SecretKey, raw
 * bytes or their base64), one key fragment kept in the S3 bucket under base. True when created; false when it
 * exists (its catalog id is kept) under the same keys, an ex-info :db.error/conflict under other keys.
 */
public final class dpi$create_database extends AFunction {
    static final Var CREATE_CRYPTF = RT.var("torvania.catalog-ext", "create-cryptf"), SER = RT.var("torvania.catalog-ext", "ser-cryptf"),
            CREATE_DB = RT.var("torvania.catalog-ext", "create-encrypted-database"), REQUIRE = RT.var("clojure.core", "require"),
            CREATE_CLUSTER = RT.var("torvania.kv-cluster", "create-cluster"), GET_ROOT = RT.var("torvania.kv-cluster", "get-root");
    static final Keyword BUCKET = Keyword.intern("bucket"), BASE = Keyword.intern("base");

    /**
     * A SecretKey is used as it is and alg is ignored. A String is base64-decoded. Anything else
     * must be a byte[], or the cast throws.
     */
    static SecretKey key(Object k, String alg) {
        if (k instanceof SecretKey) return (SecretKey) k;
        return new SecretKeySpec(k instanceof String ? Base64.getDecoder().decode((String) k) : (byte[]) k, alg);
    }

    /** The cryptf of the opts' keys. */
    static Object cryptf(Object opts) {
        // The encryption key is built with "AES" and the hmac key with "HMAC"; hmac-alg goes to
        // create-cryptf unchanged.
        return ((IFn) CREATE_CRYPTF.getRawRoot()).invoke(key(RT.get(opts, Keyword.intern("encryption-key")), "AES"),
                RT.get(opts, Keyword.intern("hmac-alg")), key(RT.get(opts, Keyword.intern("hmac-key")), "HMAC"));
    }

    /** The encryption settings create-encrypted-database takes besides db-name and db-id: {:encryption :type :storage}. */
    static IPersistentMap crypto(Object opts, Object cryptf) {
        return RT.map(Keyword.intern("encryption"), ((IFn) SER.getRawRoot()).invoke(cryptf), Keyword.intern("type"), Keyword.intern("s3"),
                Keyword.intern("storage"), RT.map(BUCKET, RT.get(opts, BUCKET), BASE, RT.get(opts, BASE)));
    }

    public Object invoke(Object opts) {
        Object cryptf = cryptf(opts);
        IPersistentMap conf = peer$connect_uri.parse(RT.get(opts, Keyword.intern("uri")));
        ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.kv-cluster"));
        Object name = conf.valAt(Keyword.intern("db-name")), cluster = ((IFn) CREATE_CLUSTER.getRawRoot()).invoke(conf);
        // The catalog maps database names to ids. A name already present keeps its id, so a
        // repeated create targets the same database.
        Object id = RT.get(((IFn) GET_ROOT.getRawRoot()).invoke(cluster, "catalog"), name);
        // A new id is the name, a dash, then a random UUID. For the name "orders" that gives
        // "orders-" followed by the UUID.
        return ((IFn) CREATE_DB.getRawRoot()).invoke(cluster, crypto(opts, cryptf).assoc(Keyword.intern("db-name"), name)
                .assoc(Keyword.intern("db-id"), id != null ? id : name + "-" + UUID.randomUUID()));
    }
}
