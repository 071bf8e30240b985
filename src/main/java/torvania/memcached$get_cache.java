package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.RT;
import clojure.lang.Var;
import net.spy.memcached.MemcachedClient;
import torvania.cache.CachePut;
import torvania.cache.GoogleCache;

/**
 * (get-cache): memcached as a cache of torvania.cache, for the second tier of a cluster (e.g.
 * (lookup-cache store (get-cache) fits-in-memcached?)): a lookup (get-from-cache, get-uncached),
 * gcache-get and put, by string key, on the client client-ref holds at each call. With no client,
 * or a server down or failing, a read answers a miss and a put is dropped: reads go on from the
 * tiers below. Items are kept without expiry, until memcached evicts them.
 */
public final class memcached$get_cache extends AFunction {
	static final Var CLIENT_REF = RT.var("torvania.memcached", "client-ref");

	public Object invoke() {
		final class Memcache implements cache$fn__1689.Lookup, GoogleCache, CachePut {
			public Object gcache_get(Object k) {
				// client-ref is read on every call, so a reconnect takes effect without building a
				// new cache.
				MemcachedClient client = (MemcachedClient) ((Atom) CLIENT_REF.getRawRoot()).deref();
				// With no client yet, a read is a miss and lookups fall through to the lower
				// tiers.
				if (client == null) return null;
				try {
					return client.get((String) k);
				} catch (RuntimeException e) {
					// cancelled (server down) or timed out
					return null;
				}
			}

			public Object getFromCache(Object k, Object nf) {
				Object v = gcache_get(k);
				// A null from gcache_get, whatever its cause, gives nf.
				return v == null ? nf : v;
			}

			public Object getUncached(Object k, Object nf) {
				// Nothing is held locally, so an uncached read is the same memcached read.
				return getFromCache(k, nf);
			}

			public Object put(Object k, Object v) {
				MemcachedClient client = (MemcachedClient) ((Atom) CLIENT_REF.getRawRoot()).deref();
				if (client == null) return null;
				try {
					// Expiry 0 keeps the item until it is evicted. The future of the asynchronous
					// set is returned without being awaited.
					return client.set((String) k, 0, v);
				} catch (RuntimeException e) {
					// the queue is full, or the value too large for the client
					return null;
				}
			}
		}
		return new Memcache();
	}
}
