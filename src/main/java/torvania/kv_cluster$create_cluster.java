package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import torvania.kv_cluster.KVCluster;
import torvania.kv_cluster.KVStore;

import java.util.concurrent.ConcurrentHashMap;

/**
 * (create-cluster cluster-conf): the cluster of the storage a cluster-conf {:storage :path :params ...}
 * (as torvania.peer's connect-uri makes it) or a database URI names; the storage is the path without
 * its last segment (the database name). One cluster per storage and params within the process: its
 * store from kv-store, its olookup the local soft-referenced cache over the decoded values, over
 * memcached's cache when the URI has memcached=host:port, over the store.
 */
public final class kv_cluster$create_cluster extends AFunction {
	static final Var KV_STORE = RT.var("torvania.kv-cluster", "kv-store"), FN_LOOKUP = RT.var("torvania.cache", "fn->lookup"),
			LOOKUP_CACHE = RT.var("torvania.cache", "lookup-cache"), TRANSFORMER = RT.var("torvania.cache", "lookup-transformer"),
			SOFT = RT.var("torvania.cache", "create-soft-limited"), REQUIRE = RT.var("clojure.core", "require"),
			CONNECT = RT.var("torvania.memcached", "connect-client"), GET_CACHE = RT.var("torvania.memcached", "get-cache"),
			FITS = RT.var("torvania.memcached", "fits-in-memcached?");
	static final Keyword STORAGE = Keyword.intern("storage"), PATH = Keyword.intern("path"), PARAMS = Keyword.intern("params");
	static final ConcurrentHashMap<Object, KVCluster> CLUSTERS = new ConcurrentHashMap<>();

	static String storagePath(Object conf) {
		String path = (String) RT.get(conf, PATH);
		// Example: "/data/mydb" gives "/data"; a path with no slash gives "".
		return path.substring(0, Math.max(0, path.lastIndexOf('/')));
	}

	static Object call(Var v, Object... args) {
		return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
	}

	public Object invoke(Object conf) {
		// A URI string is parsed first, so a string and its parsed map reach the same cluster.
		Object c = conf instanceof String ? peer$connect_uri.parse(conf) : conf;
		// Databases in one storage with equal params share a cluster and store. computeIfAbsent
		// runs open at most once per key. A throwing open stores nothing, so the next call
		// retries.
		return CLUSTERS.computeIfAbsent(RT.vector(RT.get(c, STORAGE), storagePath(c), RT.get(c, PARAMS)), k -> open(c));
	}

	static KVCluster open(Object conf) {
		KVStore store = (KVStore) call(KV_STORE, conf);
		// The store's get is the innermost layer, answering what the caches above it miss.
		Object bytes = call(FN_LOOKUP, new AFunction() {
			public Object invoke(Object k) {
				return store.get((String) k);
			}
		});
		// params are looked up here by the string key "memcached".
		Object memcached = RT.get(RT.get(conf, PARAMS), "memcached");
		if (memcached != null) {
			// torvania.memcached is loaded only when a URI asks for it.
			call(REQUIRE, Symbol.intern("torvania.memcached"));
			call(CONNECT, memcached);
			// Memcached sits below decoding, so it caches raw bytes, not decoded values.
			bytes = call(LOOKUP_CACHE, bytes, call(GET_CACHE), FITS.getRawRoot());
		}
		Object decoded = call(TRANSFORMER, bytes, Keyword.intern("val-fn"), new AFunction() {
			public Object invoke(Object raw) {
				return KVCluster.decode(raw);
			}
		});
		// Lookup order: soft cache of decoded values, decode, memcached if any, then the store.
		return new KVCluster(conf, store, call(LOOKUP_CACHE, decoded, call(SOFT)));
	}
}
