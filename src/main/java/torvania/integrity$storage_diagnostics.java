/*
 * Gathers facts about the storage a uri names into one map and hands it to
 * integrity$diagnostics.section under the title "Storage". The uri is parsed for its storage kind,
 * path and params, and a cluster is created from it. The garbage tree's leaves are walked to count
 * leaves and the ids they record. Catalog and transactor are read as roots of the cluster, and the
 * pending mark count comes from the garbage agent's current value.
 */
package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.garbage.GarbageLeaf;
import torvania.kv_cluster.KVCluster;

/**
 * (storage-diagnostics uri): the storage of uri, printed and returned: storage, path and params, back end, its
 * catalog and transactor, the garbage its tree records (leaves, ids) and the marks still pending.
 */
public final class integrity$storage_diagnostics extends AFunction {
	static final Var CREATE = RT.var("torvania.kv-cluster", "create-cluster"), GET_ROOT = RT.var("torvania.kv-cluster", "get-root"),
			PENDING = RT.var("torvania.garbage", "pending-garbage-count"), AGENT = RT.var("torvania.garbage", "garbage-agent");

	public Object invoke(Object uri) {
		IPersistentMap conf = peer$connect_uri.parse(uri);
		KVCluster c = (KVCluster) callVar(CREATE, uri);
		Object gid = integrity$validate_garbage.rootId(c);
		long leaves = 0, ids = 0;
		for (GarbageLeaf l : integrity$validate_garbage.leaves(c, gid)) {
			leaves++;
			// A leaf not found comes back as nil: it still counts as a leaf but adds no ids, so
			// leaves [3 ids, nil] give 2 leaves and 3 ids.
			ids += l == null ? 0 : RT.count(l.ids);
		}
		// :keys is the size of the in-memory Mem store's map; any other store gives nil there.
		IPersistentMap m = amap(kw("storage"), conf.valAt(kw("storage")), kw("path"), kv_cluster$create_cluster.storagePath(conf),
				kw("params"), conf.valAt(kw("params")), kw("store"), c.store.getClass().getName(), kw("catalog"), callVar(GET_ROOT, c, "catalog"),
				kw("transactor"), callVar(GET_ROOT, c, "transactor"), kw("garbage-root"), gid, kw("garbage-leaves"), leaves, kw("garbage-ids"), ids,
				kw("garbage-pending"), callVar(PENDING, ((IDeref) AGENT.getRawRoot()).deref(), c), kw("keys"),
				c.store instanceof kv_cluster$fn__2820.Mem ? (long) ((kv_cluster$fn__2820.Mem) c.store).m.size() : null);
		return integrity$diagnostics.section("Storage", m, null);
	}
}
