package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import torvania.garbage.GarbageRoot;
import torvania.kv_cluster.KVStore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * (gc cluster tstamp): collects the cluster's garbage marked before tstamp (a Date or epoch millis):
 * every dir is collected (gc-dir), then a new root over the dirs left replaces the old one by
 * compare-and-swap (dirs appended meanwhile are kept), and the replaced nodes are deleted. Returns
 * the root id in force.
 */
public final class garbage$gc extends AFunction {
	static final Var GC_DIR = RT.var("torvania.garbage", "gc-dir");
	static final Var GET_NODE = RT.var("torvania.garbage", "gc-get-node");

	public Object invoke(Object cluster, Object tstamp) {
		KVStore store = (KVStore) cluster;
		String key = garbage$ensure_root_ref.refKey(cluster);
		// The ref is ensured first, so decode below always has bytes.
		new garbage$ensure_root_ref().invoke(cluster);
		// Remembers gc-dir's result per dir across retries, so a dir already collected is neither
		// collected again nor rewritten.
		HashMap<Object, Object> done = new HashMap<>();
		while(true) {
			byte[] ref = store.get(key);
			String rootId = garbage$ensure_root_ref.decode(ref);
			GarbageRoot root = (GarbageRoot) ((IFn) GET_NODE.getRawRoot()).invoke(cluster, rootId);
			ArrayList<Object> dirs = new ArrayList<>();
			for(ISeq s = RT.seq(root.dirs); s != null; s = s.next()) {
				Object d = s.first();
				if(!done.containsKey(d))
					done.put(d, ((IFn) GC_DIR.getRawRoot()).invoke(cluster, d, tstamp));
				// A nil result means the dir was emptied or is gone; it is left out of the new
				// root.
				if(done.get(d) != null)
					dirs.add(done.get(d));
			}
			// Nothing changed: the ref is kept and no node is written.
			if(Util.equiv(PersistentVector.create(dirs), root.dirs))
				return rootId;
			String newRoot = garbage$ensure_root_ref.fresh(cluster, new GarbageRoot(PersistentVector.create(dirs)));
			// Swaps only if the ref is unchanged. Otherwise the root is read again, with any dirs
			// appended meanwhile.
			if(store.cas(key, ref, garbage$create_garbage_node.encode(newRoot))) {
				store.delete(rootId);
				for(ISeq s = RT.seq(root.dirs); s != null; s = s.next())
					if(!Util.equiv(done.get(s.first()), s.first()))
						store.delete((String) s.first());
				return newRoot;
			}
			// Lost the race: only the new root is dropped; the new dirs stay in done for reuse.
			store.delete(newRoot);
		}
	}
}
