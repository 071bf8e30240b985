package torvania;

import clojure.lang.AFunction;
import clojure.lang.IPersistentVector;
import clojure.lang.RT;
import torvania.garbage.GarbageDir;
import torvania.garbage.GarbageRoot;
import torvania.kv_cluster.KVStore;

/**
 * (append-leaf cluster lookup leaf max-dir-size): writes GarbageLeaf leaf and adds it to the last
 * dir of the cluster's garbage tree, or to a new dir when that one holds max-dir-size leaves: new
 * dir and root nodes, the root ref moved by compare-and-swap (retried on a race), the replaced
 * nodes deleted. Returns the new root id.
 */
public final class garbage$append_leaf extends AFunction {
	public Object invoke(Object cluster, Object lookup, Object leaf, Object maxDirSize) {
		KVStore store = (KVStore) cluster;
		// The leaf is written once, before the loop; every retry reuses its id.
		String key = garbage$ensure_root_ref.refKey(cluster), leafId = garbage$ensure_root_ref.fresh(cluster, leaf);
		// Makes sure the ref exists, so the read below always finds one.
		new garbage$ensure_root_ref().invoke(cluster);
		// Optimistic loop: build the new dir and root from the ref as read, and swap only if it is
		// unchanged.
		while(true) {
			byte[] ref = store.get(key);
			String rootId = garbage$ensure_root_ref.decode(ref);
			IPersistentVector dirs = (IPersistentVector) ((GarbageRoot) garbage$gc_get_node.read(cluster, lookup, rootId)).dirs;
			Object lastId = dirs.count() == 0 ? null : dirs.nth(dirs.count() - 1);
			GarbageDir last = lastId == null ? null : (GarbageDir) garbage$gc_get_node.read(cluster, lookup, lastId);
			// With maxDirSize 1000, a dir of 999 leaves takes this one. At 1000, or with no dir
			// yet, a new dir is started.
			boolean fits = last != null && RT.count(last.leaves) < ((Number) maxDirSize).longValue();
			String dirId = garbage$ensure_root_ref.fresh(cluster,
					new GarbageDir(fits ? ((IPersistentVector) last.leaves).cons(leafId) : RT.vector(leafId)));
			String newRoot = garbage$ensure_root_ref.fresh(cluster,
					new GarbageRoot(fits ? dirs.assocN(dirs.count() - 1, dirId) : dirs.cons(dirId)));
			if(store.cas(key, ref, garbage$create_garbage_node.encode(newRoot))) {
				// Old nodes go only after the swap succeeds. A brand-new dir replaced nothing, so
				// only the root goes then.
				store.delete(rootId);
				if(fits)
					store.delete((String) lastId);
				return newRoot;
			}
			// Lost the race: the new dir and root are dropped, the leaf is kept for the retry.
			store.delete(newRoot);
			store.delete(dirId);
		}
	}
}
