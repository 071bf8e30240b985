package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.index.RootNode;
import torvania.kv_cluster.KVStore;

/**
 * (init-index cstore): the id of the store's index root map, creating it when the index ref is
 * absent: four empty trees (a root with no dirs each), the root map {:version INDEX_VERSION :t -1
 * :eavt id :aevt id :avet id :raet id} under a fresh key, and the ref set to that key by
 * compare-and-swap (a concurrent winner's id is returned instead).
 */
public final class index$init_index extends AFunction {
	static final Var FIND = RT.var("torvania.index", "find-index-root-id");
	static final Var REF_KEY = RT.var("torvania.index", "index-ref-key-name");
	static final Var INDEX_VERSION = RT.var("torvania.index", "INDEX_VERSION");

	public Object invoke(Object cstore) {
		// If a root already exists, it is returned and nothing is written.
		Object found = ((IFn) FIND.getRawRoot()).invoke(cstore);
		if(found != null)
			return found;
		// A :t of -1 means the trees hold no t yet.
		IPersistentMap m = RT.map(RT.keyword(null, "version"), INDEX_VERSION.getRawRoot(), RT.keyword(null, "t"), -1L);
		// Each order gets its own empty tree under its own key, so no two trees share a node.
		for(String o : index$attr_datoms.ORDERS) {
			String id = index$write_vals.freshId();
			index$write_vals.put(cstore, id, new RootNode(index$transpose.of(PersistentVector.EMPTY), new Object[0]));
			m = m.assoc(RT.keyword(null, o), id);
		}
		String rootId = index$write_vals.freshId();
		index$write_vals.put(cstore, rootId, m);
		byte[] ref = index$fress.bytes(rootId, index$write_vals.HANDLERS.getRawRoot());
		// The trees and the root map are stored before the ref is set, so any reader that finds
		// the ref also finds them. The cas succeeds only while the ref is still absent.
		if(((KVStore) cstore).cas((String) ((IFn) REF_KEY.getRawRoot()).invoke(cstore), null, ref))
			return rootId;
		// Another writer set the ref first, so its root is returned and the nodes written above
		// stay unreferenced.
		return ((IFn) FIND.getRawRoot()).invoke(cstore);
	}
}
