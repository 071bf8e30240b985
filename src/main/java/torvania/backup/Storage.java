package torvania.backup;

/**
 * The interface of the torvania.backup/Storage protocol: a backup key/value store of byte buffers
 * (java.nio.ByteBuffer) under string keys.
 */
public interface Storage {
    /** Returns {:v buf} if path exists. */
    Object retrieve(Object k);

    /** Returns a boolean. */
    Object exists_QMARK_(Object k);

    /** Returns {:ks keys} on success. */
    Object list_keys(Object prefix);

    /** Place a byte buffer into storage under pathkey. Returns {:k k} on success. */
    Object store(Object k, Object buf);
}
