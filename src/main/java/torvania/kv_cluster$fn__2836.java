/*
 * Builds the :couchbase store: loads torvania.kv-couchbase and passes kv-couchbase the first two
 * path segments as host and bucket, plus the password from :params.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * (defmethod kv-store :couchbase [conf]): torvania:couchbase://<host>[:<port>]/<bucket>/<db>?password=<p>,
 * the store (torvania.kv-couchbase/kv-couchbase {:host :bucket :password}).
 */
public final class kv_cluster$fn__2836 extends AFunction {
	static final Var REQUIRE = RT.var("clojure.core", "require"), KV = RT.var("torvania.kv-couchbase", "kv-couchbase");

	public Object invoke(Object conf) {
		String[] p = kv_cluster$create_cluster.storagePath(conf).split("/");
		((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.kv-couchbase"));
		// p[0] goes whole, port included, as :host; the password sits under the string key
		// "password" and is nil when absent.
		return ((IFn) KV.getRawRoot()).invoke(RT.map(RT.keyword(null, "host"), p[0], RT.keyword(null, "bucket"), p[1],
				RT.keyword(null, "password"), RT.get(RT.get(conf, RT.keyword(null, "params")), "password")));
	}
}
