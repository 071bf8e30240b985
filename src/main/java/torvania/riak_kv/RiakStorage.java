package torvania.riak_kv;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.basho.riak.client.IRiakObject;
import com.basho.riak.client.RiakException;
import com.basho.riak.client.bucket.Bucket;
import torvania.kv_cluster.KVStore;

/**
 * The KVStore over one Riak bucket, each value under the key (riak-storage-path key). Values are
 * written once under fresh keys, so a store skips the fetch-before-store. Riak offers no atomic
 * compare-and-swap: a cluster on Riak keeps its root keys in ZooKeeper (torvania.kv-zookeeper/kv-zk
 * around this store), and cas here is refused.
 */
public final class RiakStorage implements KVStore {
	/**
	 * get, put and delete all map keys through this Var, so all three see the same Riak key.
	 */
	static final Var PATH = RT.var("torvania.riak-kv", "riak-storage-path");

	final Bucket bucket;

	public RiakStorage(Bucket bucket) {
		this.bucket = bucket;
	}

	static String path(String key) {
		return (String) ((IFn) PATH.getRawRoot()).invoke(key);
	}

	public byte[] get(String key) {
		try {
			// Riak answers a missing key with null, and get then returns null.
			IRiakObject o = bucket.fetch(path(key)).execute();
			return o == null ? null : o.getValue();
		} catch (RiakException e) {
			throw Util.sneakyThrow(e);
		}
	}

	public void put(String key, byte[] value) {
		try {
			// withoutFetch overwrites without reading what is stored; this holds only while each
			// key is written once.
			bucket.store(path(key), value).withoutFetch().execute();
		} catch (RiakException e) {
			throw Util.sneakyThrow(e);
		}
	}

	/**
	 * Always throws, whatever the arguments.
	 */
	public boolean cas(String key, byte[] expected, byte[] value) {
		throw new UnsupportedOperationException("Riak storage has no compare-and-swap of " + key
				+ ": its root keys are kept in ZooKeeper (torvania.kv-zookeeper/kv-zk)");
	}

	public void delete(String key) {
		try {
			bucket.delete(path(key)).execute();
		} catch (RiakException e) {
			throw Util.sneakyThrow(e);
		}
	}
}
