package torvania;

import clojure.lang.*;

/**
 * (restore-database {:keys [from-storage-uri to-uri next-t progress bucket base encryption-key hmac-key hmac-alg]}):
 * restores the encrypted backup at from-storage-uri, read through the cryptf of the keys, as of next-t (the latest
 * when nil) into the database to-uri, which restore-db creates encrypted with the same keys (:crypto as
 * create-database gives create-encrypted-database). progress gets the restore's status reports.
 */
public final class dpi$restore_database extends AFunction {
    static final Var REQUIRE = RT.var("clojure.core", "require"), CRYPTF_STORAGE = RT.var("torvania.backup-ext", "cryptf-storage"),
            CREATE_STORAGE = RT.var("torvania.backup", "create-storage"), LATEST_T = RT.var("torvania.backup", "require-latest-t"),
            RESTORE_DB = RT.var("torvania.backup", "restore-db"), CONCURRENCY = RT.var("torvania.backup", "backup-concurrency");

    static Object call(Var v, Object... args) {
        // The var's root is read at call time, so vars of namespaces required just before a call
        // resolve properly.
        return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    public Object invoke(Object opts) {
        // torvania.backup must be loaded before the backup vars below are called; the require does
        // nothing once it is loaded.
        call(REQUIRE, Symbol.intern("torvania.backup"));
        Object cryptf = dpi$create_database.cryptf(opts), from = RT.get(opts, Keyword.intern("from-storage-uri")),
                to = RT.get(opts, Keyword.intern("to-uri")), t = RT.get(opts, Keyword.intern("next-t"));
        // The storage at from is wrapped with the cryptf, so backup data is read through the same
        // keys.
        Object storage = call(CRYPTF_STORAGE, call(CREATE_STORAGE, from), cryptf);
        // When next-t is nil, the backup's latest t is used. Concurrency is taken from the target
        // uri.
        return call(RESTORE_DB, RT.map(Keyword.intern("from-storage"), storage, Keyword.intern("next-t"), t != null ? t : call(LATEST_T, from)),
                RT.map(Keyword.intern("to-uri"), to, Keyword.intern("crypto"), dpi$create_database.crypto(opts, cryptf)),
                RT.get(opts, Keyword.intern("progress")), call(CONCURRENCY, to));
    }
}
