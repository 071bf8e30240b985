package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * (defmethod kv-store :riak [conf]): torvania:riak://<host>[:<port>]/<bucket>/<db>?interface=http|pb&zk=host:port[/path],
 * the bucket over the interface (port by default 8098 for http, 8087 for pb), its roots in ZooKeeper at zk
 * (without zk the store refuses cas).
 */
public final class kv_cluster$fn__2828 extends AFunction {
	static final Var REQUIRE = RT.var("clojure.core", "require"), RIAK = RT.var("torvania.riak-kv", "storage-from-conf"),
			KV_ZK = RT.var("torvania.kv-zookeeper", "kv-zk");

	public Object invoke(Object conf) {
		String[] p = kv_cluster$create_cluster.storagePath(conf).split("/");
		Object params = RT.get(conf, RT.keyword(null, "params")), zk = RT.get(params, "zk");
		// The host drops any ":port" part, so "h:9000" gives host "h" and port 9000.
		String iface = (String) RT.get(params, "interface", "http"), host = p[0].replaceAll(":.*", "");
		// Without a port, http takes 8098 and any other interface takes 8087.
		long port = p[0].contains(":") ? Long.parseLong(p[0].replaceAll(".*:", "")) : "http".equals(iface) ? 8098 : 8087;
		((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.riak-kv"), Symbol.intern("torvania.kv-zookeeper"));
		Object store = ((IFn) RIAK.getRawRoot()).invoke(RT.map(RT.keyword(null, "host"), host, RT.keyword(null, "port"), port,
				RT.keyword(null, "interface"), RT.keyword(null, iface), RT.keyword(null, "bucket"), p[1]));
		// Without a zk parameter the bare store is returned; with one, kv-zk wraps the store with
		// zk.
		return zk == null ? store : ((IFn) KV_ZK.getRawRoot()).invoke(zk, store);
	}
}
