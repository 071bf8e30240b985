package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import torvania.kv_cluster.KVCluster;
import torvania.kv_cluster.KVStore;

/**
 * (rename-database cluster db-name new-name): the "catalog" names db-name's database new-name (cas).
 * True when renamed; false when db-name is absent or new-name taken.
 */
public final class kv_cluster$rename_database extends AFunction {
	static boolean renames(Object cat, Object name, Object newName) {
		// Renaming a name to itself gives false, because the new name is then taken.
		return RT.get(cat, name) != null && RT.get(cat, newName) == null;
	}

	public Object invoke(Object cluster, Object name, Object newName) {
		// The result is checked against the catalog f saw before the swap, so true means this call
		// did the rename.
		return renames(KVCluster.swap((KVStore) cluster, kv_cluster$create_database.CATALOG, new AFunction() {
			public Object invoke(Object cat) {
				return renames(cat, name, newName) ? RT.dissoc(RT.assoc(cat, newName, RT.get(cat, name)), name) : cat;
			}
		})[0], name, newName);
	}
}
