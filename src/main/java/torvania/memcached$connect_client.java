package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import net.spy.memcached.AddrUtil;
import net.spy.memcached.ConnectionFactory;
import net.spy.memcached.MemcachedClient;

import java.io.IOException;

/**
 * (connect-client servers [reconnect?]): the process's memcached client, kept in client-ref.
 * servers is "host:port host:port ..." (spaces or commas). A client already connected is returned
 * as it is, unless reconnect? is true: then it is shut down and a new one connects to servers.
 */
public final class memcached$connect_client extends AFunction {
	static final Var FACTORY = RT.var("torvania.memcached", "factory");
	static final Var CLIENT_REF = RT.var("torvania.memcached", "client-ref");

	public Object invoke(Object servers) {
		return invoke(servers, null);
	}

	public Object invoke(Object servers, Object reconnect) {
		Atom ref = (Atom) CLIENT_REF.getRawRoot();
		// Locking the atom serialises connect calls, so two threads never both open a client.
		synchronized (ref) {
			MemcachedClient old = (MemcachedClient) ref.deref();
			// Without reconnect?, the servers argument is ignored once a client exists.
			if (old != null && !RT.booleanCast(reconnect)) return old;
			// The old client is shut down before the new one connects.
			if (old != null) old.shutdown();
			try {
				return ref.reset(new MemcachedClient((ConnectionFactory) ((IFn) FACTORY.getRawRoot()).invoke(),
						AddrUtil.getAddresses((String) servers)));
			} catch (IOException e) {
				// client-ref is not reset when connecting fails.
				throw Util.sneakyThrow(e);
			}
		}
	}
}
