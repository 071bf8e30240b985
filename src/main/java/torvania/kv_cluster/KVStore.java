package torvania.kv_cluster;

/**
 * The key/value storage every back end supplies to a cluster: immutable values written once
 * under fresh keys, and compare-and-swap on the few mutable root keys.
 */
public interface KVStore {
    /** The value under key, or null. */
    byte[] get(String key);

    /**
     * Used for values under fresh keys, each written once.
     */
    void put(String key, byte[] value);

    /** Writes value when the stored value equals expected (null: the key is absent). */
    boolean cas(String key, byte[] expected, byte[] value);

    void delete(String key);
}
