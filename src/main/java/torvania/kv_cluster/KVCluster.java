package torvania.kv_cluster;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.fressian$obj__GT_val;
import torvania.fressian$val__GT_obj;

/**
 * A database storage as peers and transactors use it: the back end's KVStore, to which every KVStore
 * call goes straight (roots change there by cas), and olookup, which reads values through the local
 * cache of decoded values (torvania.cache) and, when configured, memcached's cache of their bytes.
 * Values are fressian with torvania.kv-cluster/write-handlers and read-handlers. A database's root
 * map is kept in version 2 keys, or in version 1 keys once reverted (see v2 / v1).
 */
public final class KVCluster implements KVStore {
    static final Var READ = RT.var("torvania.kv-cluster", "read-handlers"), WRITE = RT.var("torvania.kv-cluster", "write-handlers");
    /** Root map keys: version 1 and their version 2 names. */
    static final Keyword[] V1 = {Keyword.intern("db-id"), Keyword.intern("index-root-id"), Keyword.intern("log-root-id"),
            Keyword.intern("log-tail")};
    static final Keyword[] V2 = {Keyword.intern("db", "id"), Keyword.intern("index", "root-id"), Keyword.intern("log", "root-id"),
            Keyword.intern("log", "tail")};

    /**
     * conf and olookup are only held here; the KVStore calls never use them.
     */
    public final Object conf, olookup;
    public final KVStore store;

    public KVCluster(Object conf, KVStore store, Object olookup) {
        this.conf = conf;
        this.store = store;
        this.olookup = olookup;
    }

    public byte[] get(String key) {
        return store.get(key);
    }

    public void put(String key, byte[] value) {
        store.put(key, value);
    }

    public boolean cas(String key, byte[] expected, byte[] value) {
        return store.cas(key, expected, value);
    }

    public void delete(String key) {
        store.delete(key);
    }

    public static byte[] encode(Object v) {
        return fressian$obj__GT_val.encode(v, WRITE.getRawRoot());
    }

    public static Object decode(Object bytes) {
        return fressian$val__GT_obj.decode(bytes, READ.getRawRoot());
    }

    /**
     * Only a map with :db-id counts as version 1, so values such as the catalog are never renamed.
     */
    static boolean isV1(Object root) {
        return root instanceof IPersistentMap && ((IPersistentMap) root).containsKey(V1[0]);
    }

    static Object rename(Object root, Keyword[] from, Keyword[] to) {
        IPersistentMap m = (IPersistentMap) root;
        // Only keys that are present move, so a partial root keeps only the keys it had.
        for (int i = 0; i < from.length; i++)
            if (m.containsKey(from[i])) m = m.without(from[i]).assoc(to[i], m.valAt(from[i]));
        return m;
    }

    /** A database root map in version 2 keys (a version 1 root renamed); other values as they are. */
    public static Object v2(Object root) {
        return isV1(root) ? rename(root, V1, V2) : root;
    }

    /** A root map in version 1 keys. */
    public static Object v1(Object root) {
        // A root already in version 1 keys comes back unchanged, since none of its keys are in
        // version 2.
        return rename(root, V2, V1);
    }

    /**
     * Replaces the value under key by (f old) with compare-and-swap, again until no other writer came
     * between; f sees a database root in version 2 keys, and the root stays in the version it had.
     * Returns [old new].
     */
    public static Object[] swap(KVStore store, String key, IFn f) {
        // Loops with no bound and no pause for as long as rival writers keep winning.
        for (;;) {
            byte[] raw = store.get(key);
            // f sees version 2 keys, and v is written back in version 1 keys when old was version
            // 1.
            Object old = decode(raw), v = f.invoke(v2(old));
            // The raw bytes read are the expected value, so the write fails if anything changed
            // them; a null raw expects the key to be absent.
            if (store.cas(key, raw, encode(isV1(old) ? v1(v) : v))) return new Object[] {v2(old), v};
        }
    }
}
