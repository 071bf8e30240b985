package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.clusterfs.ClusterFS;
import torvania.kv_cluster.KVCluster;

import java.util.ArrayList;
import java.util.UUID;

/**
 * (append cluster db-id entry): adds the transaction entry {:t :prev-t :data datoms} to the end of the
 * database's log: onto its root map's :log/tail (cas). A tail of SEG_TXES transactions becomes a
 * segment, entered in the last dir (a new dir once that holds DIR_SEGS segments) under a new log root;
 * the replaced dir and log root are marked as garbage. Returns the new root map.
 */
public final class clusterfs$append extends AFunction {
	/**
	 * 32 transactions make a segment, and a dir holds up to 32 segments, so one dir covers 32 × 32
	 * = 1024 transactions.
	 */
	static final int SEG_TXES = 32, DIR_SEGS = 32;
	static final Var MARK = RT.var("torvania.garbage", "mark-garbage");
	static final Keyword TAIL = Keyword.intern("log", "tail"), LOG_ROOT = Keyword.intern("log", "root-id"),
			T = Keyword.intern("t"), ID = Keyword.intern("id"), COUNT = Keyword.intern("count");

	public Object invoke(Object cluster, Object dbId, Object entry) {
		KVCluster c = (KVCluster) cluster;
		ArrayList<String> written = new ArrayList<>(), replaced = new ArrayList<>();
		Object root = KVCluster.swap(c, (String) dbId, new AFunction() {
			public Object invoke(Object root) {
				// Keys written by an earlier run of this fn are not referenced by any stored root,
				// so they are deleted and both lists start over.
				for (String k : written) c.delete(k);   // a retry: what the lost attempt wrote
				written.clear();
				replaced.clear();
				IPersistentVector tail = ((IPersistentVector) RT.get(root, TAIL, PersistentVector.EMPTY)).cons(entry);
				// The entry just joins the tail until the tail reaches SEG_TXES, so the 32nd entry
				// is the one that triggers a roll.
				if (tail.count() < SEG_TXES) return RT.assoc(root, TAIL, tail);
				return RT.assoc(RT.assoc(root, TAIL, PersistentVector.EMPTY), LOG_ROOT, roll(c, RT.get(root, LOG_ROOT), tail, written, replaced));
			}
		})[1];
		// Marking happens only after the swap succeeded, so replaced holds what the winning run
		// replaced and nothing still referenced.
		if (!replaced.isEmpty()) ((IFn) MARK.getRawRoot()).invoke(c, null, PersistentVector.create(replaced), (long) replaced.size(), 1000L);
		return root;
	}

	/** Writes tail as a segment and the dir and log root over it; returns the new log root's key. */
	static String roll(KVCluster c, Object rootId, IPersistentVector tail, ArrayList<String> written, ArrayList<String> replaced) {
		// A segment's t is its first transaction's t, the lower bound tx-range uses to skip
		// subtrees.
		Object t = RT.get(tail.nth(0), T);
		IPersistentMap seg = entry(t, put(c, tail, written), tail.count());
		IPersistentVector dirs = rootId == null ? PersistentVector.EMPTY : ((ClusterFS) get(c, rootId)).entries;
		// Every roll writes a new log root, so the previous root is always replaced.
		if (rootId != null) replaced.add((String) rootId);
		Object last = dirs.count() == 0 ? null : dirs.nth(dirs.count() - 1);
		ClusterFS dir = last == null ? null : (ClusterFS) get(c, RT.get(last, ID));
		// A dir with room is rewritten with the segment appended. Its entry keeps its first t and
		// its count grows, e.g. 64 + 32 = 96.
		if (dir != null && dir.entries.count() < DIR_SEGS) {
			replaced.add((String) RT.get(last, ID));
			dirs = dirs.assocN(dirs.count() - 1, entry(RT.get(last, T), put(c, new ClusterFS(1, dir.entries.cons(seg)), written),
					RT.longCast(RT.get(last, COUNT)) + tail.count()));
		} else dirs = dirs.cons(entry(t, put(c, new ClusterFS(1, RT.vector(seg)), written), tail.count()));
		// Level 2 is the log root over dirs, and level 1 is a dir over segments. tx-range walks by
		// these levels.
		return put(c, new ClusterFS(2, dirs), written);
	}

	static IPersistentMap entry(Object t, String id, long count) {
		return RT.map(T, t, ID, id, COUNT, count);
	}

	static Object get(KVCluster c, Object id) {
		return clusterfs$tx_range.get(c.olookup, id);
	}

	/** Writes v under a fresh time-ordered key (a squuid string) and returns the key. */
	static String put(KVCluster c, Object v, ArrayList<String> written) {
		UUID u = UUID.randomUUID();
		// The top 32 bits are seconds since the epoch and the rest stays random, so keys sort
		// roughly by creation time.
		String key = new UUID((System.currentTimeMillis() / 1000) << 32 | (u.getMostSignificantBits() & 0xFFFFFFFFL),
				u.getLeastSignificantBits()).toString();
		// Each node is written before any root refers to it, so a published root never names an
		// unwritten key.
		c.put(key, KVCluster.encode(v));
		written.add(key);
		return key;
	}
}
