package torvania.kv_couchbase;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.couchbase.client.CouchbaseClient;
import net.spy.memcached.CASResponse;
import net.spy.memcached.CASValue;
import net.spy.memcached.internal.OperationFuture;
import torvania.kv_cluster.KVStore;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * The KVStore of a cluster over one Couchbase bucket, each value in the document (storage-path key).
 * A value over PART bytes (a bucket item holds at most 1 MB on memcached buckets), or one that would
 * read as a parts map, is stored as parts k#0, k#1, ... and, under k, the map: map-magic and the
 * part count (see unpack). Reads, plain writes and deletes go through with-retry; a compare-and-swap
 * (add for an absent key, gets then cas) is tried once, as a retry could not tell its own success
 * from a rival's; it writes the root value whole.
 */
public final class CouchbaseKV implements KVStore {
	static final Var STORAGE_PATH = RT.var("torvania.kv-couchbase", "storage-path");
	static final Var UNPACK = RT.var("torvania.kv-couchbase", "unpack");
	static final Var WITH_RETRY = RT.var("torvania.kv-couchbase", "with-retry");
	static final Var MAP_MAGIC = RT.var("torvania.kv-couchbase", "map-magic");
	/**
	 * 1000000 bytes stays under the 1 MB (1048576-byte) item limit.
	 */
	static final int PART = 1000000;

	public final CouchbaseClient client;

	public CouchbaseKV(CouchbaseClient client) {
		this.client = client;
	}

	static String path(String key) {
		return (String) ((IFn) STORAGE_PATH.getRawRoot()).invoke(key);
	}

	static Object retry(Callable<?> op) {
		return ((IFn) WITH_RETRY.getRawRoot()).invoke(new AFn() {
			public Object invoke() {
				try {
					return op.call();
				} catch (Exception e) {
					throw Util.sneakyThrow(e);
				}
			}
		});
	}

	static Object done(OperationFuture<Boolean> f, String what) throws Exception {
		// A false result means the server refused the write, and its status message says why.
		if (!f.get()) throw new IllegalStateException("Couchbase refused to " + what + ": " + f.getStatus().getMessage());
		return Boolean.TRUE;
	}

	Object unpack(String key, Object doc) {
		return doc == null ? null : ((IFn) UNPACK.getRawRoot()).invoke(key, ByteBuffer.wrap((byte[]) doc));
	}

	/** The value a document decodes to, its parts read and joined. */
	byte[] value(String key, Object doc) {
		Object u = unpack(key, doc);
		// An absent key or a plain value comes back as it is.
		if (u == null || u instanceof byte[]) return (byte[]) u;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Object part : (Iterable<?>) u) {
			byte[] b = (byte[]) retry(() -> client.get(path((String) part)));
			// If a part is missing, the read fails instead of returning a shortened value.
			if (b == null) throw new IllegalStateException("Couchbase value " + key + " lacks its part " + part);
			out.write(b, 0, b.length);
		}
		return out.toByteArray();
	}

	public byte[] get(String key) {
		return value(key, retry(() -> client.get(path(key))));
	}

	void set(String key, byte[] doc) {
		retry(() -> done(client.set(path(key), 0, doc), "store " + key));
	}

	public void put(String key, byte[] value) {
		long magic = (Long) MAP_MAGIC.getRawRoot();
		// A value that begins with the magic long is split even when it is small, so unpack never
		// takes it for a parts map.
		if (value.length <= PART && (value.length < 8 || ByteBuffer.wrap(value).getLong() != magic)) {
			set(key, value);
			return;
		}
		// n is the length divided by PART, rounded up, so 2500000 bytes gives parts of 1000000,
		// 1000000 and 500000 bytes.
		int n = Math.max(1, (value.length + PART - 1) / PART);
		// All parts are written before the map under key, so a reader that finds the map can find
		// every part.
		for (int i = 0; i < n; i++)
			set(key + "#" + i, Arrays.copyOfRange(value, i * PART, Math.min(value.length, (i + 1) * PART)));
		set(key, ByteBuffer.allocate(12).putLong(magic).putInt(n).array());
	}

	public boolean cas(String key, byte[] expected, byte[] value) {
		try {
			// add succeeds only when the key is absent, which is what a null expected means.
			if (expected == null) return client.add(path(key), 0, value).get();
			CASValue<Object> cur = client.gets(path(key));
			// The stored value is compared with expected after its parts are joined; an absent key
			// never matches a non-null expected.
			if (cur == null || !Arrays.equals(value(key, cur.getValue()), expected)) return false;
			// The cas token from gets makes this fail if any write came in between.
			return client.cas(path(key), cur.getCas(), value) == CASResponse.OK;
		} catch (Exception e) {
			throw Util.sneakyThrow(e);
		}
	}

	public void delete(String key) {
		// The parts of a split value are deleted first, then the key itself.
		Object u = unpack(key, retry(() -> client.get(path(key))));
		if (u != null && !(u instanceof byte[]))
			for (Object part : (Iterable<?>) u)
				retry(() -> client.delete(path((String) part)).get());
		retry(() -> client.delete(path(key)).get());
	}
}
