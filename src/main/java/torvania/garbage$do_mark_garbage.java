package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.garbage.GarbageLeaf;

import java.util.ArrayList;
import java.util.Date;

/**
 * (do-mark-garbage m cluster lookup ids max-leaf-size max-dir-size): the garbage-agent action: adds
 * ids to the cluster's pending ids in state m, writes each full max-leaf-size batch as a leaf
 * stamped now (append-leaf), and returns m with the ids still pending.
 */
public final class garbage$do_mark_garbage extends AFunction {
	static final Var APPEND_LEAF = RT.var("torvania.garbage", "append-leaf");

	public Object invoke(Object m, Object cluster, Object lookup, Object ids, Object maxLeafSize, Object maxDirSize) {
		ArrayList<Object> pending = new ArrayList<>();
		// Ids still pending from earlier calls come first, so ids go into leaves in the order they
		// were marked.
		for(ISeq s = RT.seq(RT.get(m, cluster)); s != null; s = s.next())
			pending.add(s.first());
		for(ISeq s = RT.seq(ids); s != null; s = s.next())
			pending.add(s.first());
		int size = ((Number) maxLeafSize).intValue(), from = 0;
		// Only full batches are written. E.g. 3 pending plus 6 new with size 4 writes two leaves
		// and leaves 1 pending.
		for(; pending.size() - from >= size; from += size)
			((IFn) APPEND_LEAF.getRawRoot()).invoke(cluster, lookup,
					new GarbageLeaf(new Date(), PersistentVector.create(pending.subList(from, from + size))), maxDirSize);
		// On the first action the state is nil, so a new map is started; pending ids are kept per
		// cluster.
		return ((IPersistentMap) (m == null ? RT.map() : m)).assoc(cluster, PersistentVector.create(pending.subList(from, pending.size())));
	}
}
