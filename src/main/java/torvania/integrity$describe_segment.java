package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.clusterfs.ClusterFS;
import torvania.index.DirNode;
import torvania.index.RootNode;
import torvania.index.TransposedData;
import torvania.kv_cluster.KVCluster;

/**
 * (describe-segment uri segment-id): what the storage of uri holds under segment-id, read past every cache, printed
 * (its items a line each) and returned: an index segment (its datoms), index dir or root node (their children, each
 * with its first datom), a log tree node (its entries) or log segment (its transactions), or any other value. nil
 * (said so) when storage holds nothing there.
 */
public final class integrity$describe_segment extends AFunction {
	/**
	 * create-cluster runs for uri on every call; the value read under segmentId is decoded before
	 * its type is tested.
	 */
	static final Var CREATE = RT.var("torvania.kv-cluster", "create-cluster");
	static final Keyword TYPE = kw("type"), ITEMS = kw("items");

	public Object invoke(Object uri, Object segmentId) {
		// segmentId must be a String, or the cast throws ClassCastException.
		Object v = KVCluster.decode(((KVCluster) callVar(CREATE, uri)).get((String) segmentId));
		PersistentVector items = PersistentVector.EMPTY;
		IPersistentMap m = RT.map(ID, segmentId);
		// A nil value returns before section, so only the message is printed.
		if (v == null) {
			say("Storage of " + uri + " holds nothing under " + segmentId + "\n");
			return null;
		} else if (v instanceof TransposedData) {
			for (Object d : (TransposedData) v) items = items.cons(d);
			m = m.assoc(TYPE, kw("index-segment"));
		} else if (v instanceof DirNode) {
			DirNode n = (DirNode) v;
			// segids, counts and keydata are read by the same index i, so child i pairs segids[i]
			// with counts[i] and keydata's datom i; segids sets the length.
			for (int i = 0; i < n.segids.length; i++) items = items.cons(RT.map(ID, n.segids[i], COUNT, n.counts[i], kw("first"), n.keydata.datom(i)));
			m = m.assoc(TYPE, kw("index-dir"));
		} else if (v instanceof RootNode) {
			RootNode n = (RootNode) v;
			for (int i = 0; i < n.dirids.length; i++) items = items.cons(RT.map(ID, n.dirids[i], kw("first"), n.keydata.datom(i)));
			m = m.assoc(TYPE, kw("index-root"));
		} else if (v instanceof ClusterFS) {
			items = PersistentVector.create((java.util.List<?>) ((ClusterFS) v).entries);
			// A node above level 1 holds dirs; a level-1 node holds segments.
			m = m.assoc(TYPE, kw(((ClusterFS) v).level > 1 ? "log-root" : "log-dir"));
		} else if (v instanceof clojure.lang.IPersistentVector) {
			// Each transaction shows as {:t :prev-t :datoms n}, where n counts its data rather
			// than listing it.
			for (ISeq s = RT.seq(v); s != null; s = s.next())
				items = items.cons(RT.map(T, RT.get(s.first(), T), PREV_T, RT.get(s.first(), PREV_T), kw("datoms"), (long) RT.count(RT.get(s.first(), DATA))));
			m = m.assoc(TYPE, kw("log-segment"));
		} else m = m.assoc(TYPE, kw("value")).assoc(kw("class"), v.getClass().getName()).assoc(kw("value"), v);
		// :count is taken from items after every branch, so it always matches the item lines
		// printed.
		return integrity$diagnostics.section("Segment " + segmentId, m.assoc(COUNT, (long) items.count()).assoc(ITEMS, items), ITEMS);
	}
}
