package torvania.backup_ext;

import clojure.lang.*;
import torvania.backup.Storage;

/**
 * (deftype CryptfStorage [storage cryptf]): a backup Storage over another one, passing each value through
 * torvania.backup-ext/crypt: encrypted on store, decrypted on retrieve. Keys stay as they are.
 */
public final class CryptfStorage implements Storage {
    static final Var CRYPT = RT.var("torvania.backup-ext", "crypt");
    static final Keyword V = Keyword.intern("v");
    public final Object storage, cryptf;

    public CryptfStorage(Object storage, Object cryptf) {
        this.storage = storage;
        this.cryptf = cryptf;
    }

    /**
     * op becomes :encrypt or :decrypt for cryptf; crypt is read from its var on each call, so a
     * rebound root applies.
     */
    Object crypt(Object buf, String op) {
        return ((IFn) CRYPT.getRawRoot()).invoke(buf, cryptf, Keyword.intern(op));
    }

    public Object retrieve(Object k) {
        Object r = ((Storage) storage).retrieve(k);
        // A missing entry stays nil; otherwise only :v is decrypted, and other keys of the entry
        // pass through as stored.
        return r == null ? null : RT.assoc(r, V, crypt(RT.get(r, V), "decrypt"));
    }

    /**
     * Pass-through: keys are never encrypted, so existence and listing need no cryptf.
     */
    public Object exists_QMARK_(Object k) {
        return ((Storage) storage).exists_QMARK_(k);
    }

    public Object list_keys(Object prefix) {
        return ((Storage) storage).list_keys(prefix);
    }

    public Object store(Object k, Object buf) {
        return ((Storage) storage).store(k, crypt(buf, "encrypt"));
    }
}
