package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.clusterfs.ClusterFS;
import torvania.db.Db;
import torvania.kv_cluster.KVCluster;

import java.util.ArrayList;
import java.util.Date;

/**
 * (tx-range olookup db-id start end): the transactions of database db-id's log with start <= t < end,
 * in t order, each {:t :prev-t :data datoms :tx-data datoms}. A bound is a t, a tx id, a Date (compared
 * with the transaction's :db/txInstant) or nil (open); start after end gives none. The root map is read
 * past the caches (get-uncached), the log tree through them, skipping the subtrees outside t bounds.
 */
public final class clusterfs$tx_range extends AFunction {
	static final Var GET = RT.var("torvania.cache", "get-from-cache"), GET_UNCACHED = RT.var("torvania.cache", "get-uncached");
	static final Keyword DATA = Keyword.intern("data"), TX_DATA = Keyword.intern("tx-data");
	/**
	 * Bounds keep their low 42 bits, so a t and a tx id carrying it compare alike. A t below 2^42
	 * passes unchanged.
	 */
	static final long MASK = (1L << 42) - 1;

	public Object invoke(Object olookup, Object dbId, Object start, Object end) {
		// The root map changes with every append, so it is read uncached. An unknown db-id gives
		// an empty vector.
		Object root = KVCluster.v2(((IFn) GET_UNCACHED.getRawRoot()).invoke(olookup, dbId, null));
		ArrayList<Object> out = new ArrayList<>();
		Object rid = RT.get(root, clusterfs$append.LOG_ROOT);
		// The tree holds transactions older than the tail, so walking it first keeps t order.
		if (rid != null) walk(olookup, (ClusterFS) get(olookup, rid), Long.MAX_VALUE, start, end, out);
		add(RT.get(root, clusterfs$append.TAIL), start, end, out);
		return PersistentVector.create(out);
	}

	static Object get(Object olookup, Object id) {
		return ((IFn) GET.getRawRoot()).invoke(olookup, id, null);
	}

	/** The t a bound gives for skipping subtrees; open for nil or a Date. */
	static long bound(Object b, long open) {
		// A Date can't bound t, so it scans every subtree and leaves the exact filtering to add.
		return b == null || b instanceof Date ? open : RT.longCast(b) & MASK;
	}

	static void walk(Object olookup, ClusterFS node, long hi, Object start, Object end, ArrayList<Object> out) {
		IPersistentVector es = node.entries;
		for (int i = 0; i < es.count(); i++) {
			long lo = RT.longCast(RT.get(es.nth(i), clusterfs$append.T));
			// A child spans from its own t up to the next sibling's t. The last child spans up to
			// hi, the parent's bound.
			long next = i + 1 < es.count() ? RT.longCast(RT.get(es.nth(i + 1), clusterfs$append.T)) : hi;
			// Skips spans that end at or before start or begin at or after end. For example, with
			// start 100 the span 64..96 is skipped.
			if (next <= bound(start, Long.MIN_VALUE) || lo >= bound(end, Long.MAX_VALUE)) continue;
			// Log nodes are always written under fresh keys and never overwritten, so they can be
			// read through the cache.
			Object child = get(olookup, RT.get(es.nth(i), clusterfs$append.ID));
			if (node.level > 1) walk(olookup, (ClusterFS) child, next, start, end, out);
			else add(child, start, end, out);
		}
	}

	static void add(Object txes, Object start, Object end, ArrayList<Object> out) {
		// This is the exact per-transaction filter, because subtree skipping is only coarse.
		for (ISeq s = RT.seq(txes); s != null; s = s.next())
			if ((start == null || cmp(s.first(), start) >= 0) && (end == null || cmp(s.first(), end) < 0))
				out.add(RT.assoc(s.first(), TX_DATA, RT.get(s.first(), DATA)));
	}

	/** Compares a log entry's position with a bound. */
	static int cmp(Object entry, Object bound) {
		long t = RT.longCast(RT.get(entry, clusterfs$append.T));
		if (!(bound instanceof Date)) return Long.compare(t, RT.longCast(bound) & MASK);
		// Looks for the :db/txInstant datom on this transaction's tx entity.
		for (ISeq s = RT.seq(RT.get(entry, DATA)); s != null; s = s.next()) {
			Datom d = (Datom) s.first();
			if (d.a == Db.TX_INSTANT_ID && d.e == Db.txOf(t)) return ((Date) d.v).compareTo((Date) bound);
		}
		// An entry with no txInstant counts as before the Date: it is excluded by a Date start and
		// included under a Date end.
		return -1;
	}
}
