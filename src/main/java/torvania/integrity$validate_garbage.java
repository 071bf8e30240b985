package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import torvania.clusterfs.ClusterFS;
import torvania.garbage.GarbageDir;
import torvania.garbage.GarbageLeaf;
import torvania.garbage.GarbageRoot;
import torvania.index.DirNode;
import torvania.index.RootNode;
import torvania.kv_cluster.KVCluster;

/**
 * (validate-garbage cr progress): the garbage recorded in the database's storage (torvania.garbage's tree) against
 * the nodes the database still uses (its index root, trees and log tree): {:problem :live-garbage :id :tstamp} for
 * each id marked garbage that the database still reaches. progress per garbage leaf.
 */
public final class integrity$validate_garbage extends AFunction {
	static final Var NODE = RT.var("torvania.garbage", "gc-get-node");

	public Object invoke(Object cr, Object progress) {
		KVCluster c = (KVCluster) RT.get(cr, CLUSTER);
		Object olookup = RT.get(cr, OLOOKUP), root = integrity$log_dir_entry_seq.root(cr), rid = RT.get(root, INDEX_ROOT);
		// Collects every id the database reaches: the index root, each order's root node, its dirs
		// and their segments, then the log tree.
		HashSet<Object> live = new HashSet<>();
		if (rid != null) {
			live.add(rid);
			for (Object k : ORDER) {
				// The index root node maps each order keyword to that tree's root id.
				Object tid = RT.get(get(olookup, rid), k);
				// A tree root or dir that is not found still adds its id, but nothing below it.
				live.add(tid);
				RootNode rn = (RootNode) get(olookup, tid);
				for (Object d : rn == null ? new Object[0] : rn.dirids) {
					live.add(d);
					DirNode dn = (DirNode) get(olookup, d);
					if (dn != null) live.addAll(Arrays.asList(dn.segids));
				}
			}
		}
		// The log tree is walked two levels below its root.
		addLogTree(live, olookup, RT.get(root, LOG_ROOT), 2);
		ArrayList<Object> out = new ArrayList<>();
		for (GarbageLeaf leaf : leaves(c, rootId(c))) {
			// One progress tick per leaf, whether or not the leaf was found.
			tick(progress, 1, 1);
			for (ISeq s = leaf == null ? null : RT.seq(leaf.ids); s != null; s = s.next())
				if (live.contains(s.first())) out.add(problem("live-garbage", ID, s.first(), kw("tstamp"), leaf.tstamp));
		}
		return PersistentVector.create(out);
	}

	/** The id of the garbage tree's root recorded in the storage of c; nil when none. */
	static Object rootId(KVCluster c) {
		// No stored ref means no garbage tree, so the result is nil.
		byte[] ref = c.get(garbage$ensure_root_ref.refKey(c));
		return ref == null ? null : garbage$ensure_root_ref.decode(ref);
	}

	/** The leaves of the garbage tree whose root is gid (nil: none), one per leaf entry of its dirs, nil for a leaf not found. */
	static ArrayList<GarbageLeaf> leaves(KVCluster c, Object gid) {
		ArrayList<GarbageLeaf> out = new ArrayList<>();
		// A missing node is tolerated at every step: no root gives no leaves, a dir not found
		// gives none, and a leaf not found is kept as nil.
		GarbageRoot gr = gid == null ? null : (GarbageRoot) callVar(NODE, c, gid);
		for (ISeq ds = gr == null ? null : RT.seq(gr.dirs); ds != null; ds = ds.next()) {
			GarbageDir dir = (GarbageDir) callVar(NODE, c, ds.first());
			for (ISeq ls = dir == null ? null : RT.seq(dir.leaves); ls != null; ls = ls.next()) out.add((GarbageLeaf) callVar(NODE, c, ls.first()));
		}
		return out;
	}

	/** Adds id, the log tree node of the level, and the ids below it to live. */
	static void addLogTree(HashSet<Object> live, Object olookup, Object id, long level) {
		if (id == null) return;
		live.add(id);
		// At level 0, ids are added without a lookup. At level 2, the root and its entries are
		// looked up, and their entries' ids are added.
		Object n = level > 0 ? get(olookup, id) : null;
		// Only ClusterFS nodes are descended into; any other node ends the walk.
		if (n instanceof ClusterFS) for (Object e : (Iterable<?>) ((ClusterFS) n).entries) addLogTree(live, olookup, RT.get(e, ID), level - 1);
	}
}
