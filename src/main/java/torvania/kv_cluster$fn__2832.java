/*
 * Builds the :cass store: splits the storage path on "/", loads torvania.kv-cassandra, and passes
 * host, port, keyspace and table to its kv-cassandra.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * (defmethod kv-store :cass [conf]): torvania:cass://<host>[:<port>]/<keyspace>.<table>/<db>, the store
 * (torvania.kv-cassandra/kv-cassandra {:host :port :keyspace :table}), port 9042 by default.
 */
public final class kv_cluster$fn__2832 extends AFunction {
	static final Var REQUIRE = RT.var("clojure.core", "require"), KV = RT.var("torvania.kv-cassandra", "kv-cassandra");

	public Object invoke(Object conf) {
		String[] p = kv_cluster$create_cluster.storagePath(conf).split("/");
		// For "h:9043/ks.t/db": host "h", port 9043 (the text after the last colon, else 9042L),
		// and "ks.t" split at its first dot into keyspace "ks" and table "t".
		int dot = p[1].indexOf('.');
		((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.kv-cassandra"));
		return ((IFn) KV.getRawRoot()).invoke(RT.map(RT.keyword(null, "host"), p[0].replaceAll(":.*", ""),
				RT.keyword(null, "port"), p[0].contains(":") ? Long.parseLong(p[0].replaceAll(".*:", "")) : 9042L,
				RT.keyword(null, "keyspace"), p[1].substring(0, dot), RT.keyword(null, "table"), p[1].substring(dot + 1)));
	}
}
