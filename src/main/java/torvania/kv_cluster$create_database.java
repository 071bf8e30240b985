package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import torvania.kv_cluster.KVCluster;
import torvania.kv_cluster.KVStore;

import java.util.UUID;

/**
 * (create-database cluster db-name): a new database in the cluster: its root map {:db/id id :log/tail []}
 * under a fresh db id "<db-name>-<uuid>", then db-name -> id in the "catalog" (cas). Returns the id, or
 * nil when the catalog already names db-name.
 */
public final class kv_cluster$create_database extends AFunction {
	static final String CATALOG = "catalog";
	static final Keyword DB_ID = Keyword.intern("db", "id"), TAIL = Keyword.intern("log", "tail");

	public Object invoke(Object cluster, Object name) {
		KVStore store = (KVStore) cluster;
		String id = name + "-" + UUID.randomUUID();
		// The root is written before the catalog entry, so a catalog name never points at a
		// missing root. The uuid keeps ids of same-named databases apart.
		store.cas(id, null, KVCluster.encode(RT.map(DB_ID, id, TAIL, PersistentVector.EMPTY)));
		Object[] r = KVCluster.swap(store, CATALOG, new AFunction() {
			public Object invoke(Object cat) {
				return RT.get(cat, name) != null ? cat : RT.assoc(cat, name, id);
			}
		});
		// r[0] is the catalog before the swap. If the name is absent there, this call's id went
		// in; otherwise the unused root is deleted.
		if (RT.get(r[0], name) == null) return id;
		store.delete(id);
		return null;
	}
}
