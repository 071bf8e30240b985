package torvania;

import static torvania.integrity$dir_seg_info_seq.*;
import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import java.util.ArrayList;
import torvania.clusterfs.ClusterFS;

/**
 * (crosscheck-dir-segs {:keys [cluster olookup]} progress): the log tree's entries against what they name:
 * {:problem :missing-log-dir :id :t} and {:problem :missing-log-segment :segment :dir :t :count} for a node olookup
 * does not find, :log-segment-mismatch (the segment's info) and :log-dir-mismatch when an entry's :t or :count
 * disagrees with the transactions below it. progress per segment.
 */
public final class integrity$crosscheck_dir_segs extends AFunction {
	public Object invoke(Object cr, Object progress) {
		Object olookup = RT.get(cr, OLOOKUP);
		ClusterFS root = integrity$log_dir_entry_seq.logRoot(cr);
		ArrayList<Object> out = new ArrayList<>();
		Keyword seg = kw("segment"), dirk = kw("dir");
		// With no log root, there are no entries and the result is empty.
		for (Object de : root == null ? PersistentVector.EMPTY : (Iterable<?>) root.entries) {
			Object did = RT.get(de, ID), first = null;
			ClusterFS dir = (ClusterFS) get(olookup, did);
			if (dir == null) {
				out.add(problem("missing-log-dir", ID, did, T, RT.get(de, T)));
				// A missing dir is reported once, and nothing below it is checked.
				continue;
			}
			long count = 0;
			for (ISeq s = RT.seq(callOwn("dir-seg-info-seq", dir, olookup)); s != null; s = s.next()) {
				IPersistentMap i = (IPersistentMap) s.first();
				tick(progress, 1, 1);
				// Keeps the :t of the dir's first segment. A dir with no segments leaves it nil,
				// which is reported unless the entry has no :t.
				first = first == null ? i.valAt(T) : first;
				count += RT.longCast(i.valAt(COUNT));
				// A segment that is not present is reported without comparing its :t and :count to
				// its transactions.
				if (!RT.booleanCast(i.valAt(PRESENT)))
					out.add(problem("missing-log-segment", seg, i.valAt(ID), dirk, did, T, i.valAt(T), COUNT, i.valAt(COUNT)));
				else if (!Util.equiv(i.valAt(T), i.valAt(FIRST_T)) || !Util.equiv(i.valAt(COUNT), i.valAt(TXES)))
					out.add(i.assoc(PROBLEM, kw("log-segment-mismatch")).assoc(dirk, did));
			}
			// Entry {:t 10 :count 5} over segments {:t 10 :count 3} and {:t 13 :count 2} passes.
			// Any other :t or total is reported.
			if (!Util.equiv(first, RT.get(de, T)) || count != RT.longCast(RT.get(de, COUNT)))
				out.add(problem("log-dir-mismatch", dirk, did, T, RT.get(de, T), COUNT, RT.get(de, COUNT), kw("first-segment-t"), first,
						kw("segment-counts"), count));
		}
		return PersistentVector.create(out);
	}
}
