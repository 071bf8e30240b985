package torvania;

import clojure.lang.AFunction;
import torvania.kv_cluster.KVStore;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

/**
 * (defmethod kv-store :mem [conf]): the in-process store of torvania:mem://[<name>/]<db>, one per
 * storage name within the process (plain torvania:mem://<db> databases share the store "").
 */
public final class kv_cluster$fn__2820 extends AFunction {
	static final ConcurrentHashMap<String, Mem> STORES = new ConcurrentHashMap<>();

	/** A KVStore over a map in memory. */
	public static final class Mem implements KVStore {
		public final ConcurrentHashMap<String, byte[]> m = new ConcurrentHashMap<>();

		public byte[] get(String key) {
			return m.get(key);
		}

		public void put(String key, byte[] value) {
			m.put(key, value);
		}

		/**
		 * Synchronized so that a compare and its write are not split by another cas on this store.
		 */
		public synchronized boolean cas(String key, byte[] expected, byte[] value) {
			// Two nulls compare equal, so a null expected succeeds only on an absent key.
			if (!Arrays.equals(m.get(key), expected)) return false;
			m.put(key, value);
			return true;
		}

		public void delete(String key) {
			m.remove(key);
		}
	}

	public Object invoke(Object conf) {
		return STORES.computeIfAbsent(kv_cluster$create_cluster.storagePath(conf), k -> new Mem());
	}
}
