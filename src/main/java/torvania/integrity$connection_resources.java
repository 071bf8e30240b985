package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.kv_cluster.KVCluster;

/**
 * (connection-resources uri): what the checks read the database uri names through: {:uri :conf (its cluster-conf)
 * :cluster :olookup :db-name :db-id :root (its root map)}. olookup reads storage past the cluster's caches, so that the
 * checks see storage as it is, into a cache of its own. A database the storage's catalog does not name is an ex-info
 * {:db/error :db.error/db-not-found}.
 */
public final class integrity$connection_resources extends AFunction {
	static final Var CREATE = RT.var("torvania.kv-cluster", "create-cluster"), GET_ROOT = RT.var("torvania.kv-cluster", "get-root"),
			FN_LOOKUP = RT.var("torvania.cache", "fn->lookup"), LOOKUP_CACHE = RT.var("torvania.cache", "lookup-cache"),
			SOFT = RT.var("torvania.cache", "create-soft-limited");

	public Object invoke(Object uri) {
		IPersistentMap conf = peer$connect_uri.parse(uri);
		KVCluster cluster = (KVCluster) callVar(CREATE, uri);
		// The catalog root maps database names to ids. No id for the name means the database is
		// not found.
		Object name = conf.valAt(DB_NAME), id = RT.get(callVar(GET_ROOT, cluster, "catalog"), name);
		// The message builds the storage path from conf, so conf must carry :storage as a keyword.
		if (id == null)
			throw new ExceptionInfo("No database named \"" + name + "\" in the catalog of torvania:"
					+ ((Keyword) conf.valAt(kw("storage"))).getName() + "://" + kv_cluster$create_cluster.storagePath(conf),
					RT.map(kw("db/error"), kw("db.error/db-not-found"), URI, uri, DB_NAME, name));
		// Lookups go straight to cluster.get and are decoded. The results are memoized in this
		// soft-limited cache of its own, not in the cluster's caches.
		Object olookup = callVar(LOOKUP_CACHE, callVar(FN_LOOKUP, new AFunction() {
			public Object invoke(Object k) {
				return KVCluster.decode(cluster.get((String) k));
			}
		}), callVar(SOFT));
		// The database root is fetched only after the catalog has confirmed the id.
		return RT.map(URI, uri, CONF, conf, CLUSTER, cluster, OLOOKUP, olookup, DB_NAME, name, DB_ID, id, ROOT, callVar(GET_ROOT, cluster, id));
	}
}
