package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.basho.riak.client.RiakException;
import com.basho.riak.client.RiakFactory;

/**
 * (storage-from-conf- {:keys [host port interface bucket] :as conf}): opens a client on host:port
 * over the HTTP interface when interface is :http (URL http://host:port/riak), else over protocol
 * buffers (:pb), and returns (riak-storage client bucket).
 */
public final class riak_kv$storage_from_conf_ extends AFunction {
	static final Var RIAK_STORAGE = RT.var("torvania.riak-kv", "riak-storage");
	static final Var NAME = RT.var("clojure.core", "name");

	public Object invoke(Object conf) {
		String host = (String) RT.get(conf, RT.keyword(null, "host"));
		// port is required; a missing port throws a NullPointerException.
		int port = ((Number) RT.get(conf, RT.keyword(null, "port"))).intValue();
		Object iface = RT.get(conf, RT.keyword(null, "interface"));
		try {
			// interface is compared by name, so :http and "http" both select HTTP; absent or any
			// other value uses protocol buffers.
			Object client = iface != null && "http".equals(((IFn) NAME.getRawRoot()).invoke(iface))
					? RiakFactory.httpClient("http://" + host + ":" + port + "/riak")
					: RiakFactory.pbcClient(host, port);
			return ((IFn) RIAK_STORAGE.getRawRoot()).invoke(client, RT.get(conf, RT.keyword(null, "bucket")));
		} catch (RiakException e) {
			// Client failures propagate unwrapped and undeclared.
			throw Util.sneakyThrow(e);
		}
	}
}
