package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.clusterfs.ClusterFS;

/**
 * (dir-seg-info-seq dir olookup): lazy seq, for each segment entry {:t :id :count} of log dir dir (a ClusterFS of
 * level 1), of the entry with what the segment holds: :present, :txes (how many transactions), :first-t and :max-t.
 */
public final class integrity$dir_seg_info_seq extends AFunction {
	static final Keyword PRESENT = kw("present"), TXES = kw("txes"), FIRST_T = kw("first-t"), MAX_T = kw("max-t");
	static final Var MAP = RT.var("clojure.core", "map"), MAPCAT = RT.var("clojure.core", "mapcat");

	public Object invoke(Object dir, Object olookup) {
		return callVar(MAP, new AFunction() {
			public Object invoke(Object e) {
				Object seg = get(olookup, RT.get(e, ID));
				// A missing segment gives the entry with :present false and no other added keys.
				IPersistentMap m = (IPersistentMap) RT.assoc(e, PRESENT, seg != null);
				// A segment is a seq of transactions: :txes counts them, :first-t is the first
				// one's :t, and :max-t spans every datom of all of them (nil when there are none).
				return seg == null ? m : m.assoc(TXES, (long) RT.count(seg)).assoc(FIRST_T, RT.get(RT.first(seg), T))
						.assoc(MAX_T, callOwn("max-t", callVar(MAPCAT, DATA, seg)));
			}
		}, ((ClusterFS) dir).entries);
	}
}
