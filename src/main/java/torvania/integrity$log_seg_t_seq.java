package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayList;

/** (log-seg-t-seq {:keys [cluster olookup]} t): lazy seq of the ts the log's segments hold, from t on, read from the segments (a missing one gives none). */
public final class integrity$log_seg_t_seq extends AFunction {
	static final Var MAP = RT.var("clojure.core", "map"), MAPCAT = RT.var("clojure.core", "mapcat"), CONCAT = RT.var("clojure.core", "concat");

	public Object invoke(Object cr, Object t) {
		// :t serves as a function here, taking each transaction's t.
		return callVar(MAP, T, txes(cr, t, false));
	}

	/** Lazy seq of the log's transactions {:t :prev-t :data} from t on: its segments', then, when tail, its root map's tail. */
	static Object txes(Object cr, Object t, boolean tail) {
		Object olookup = RT.get(cr, OLOOKUP);
		Object segs = callVar(MAPCAT, new AFunction() {
			public Object invoke(Object e) {
				// A segment that olookup does not find gives no transactions.
				return from(get(olookup, RT.get(e, ID)), t);
			}
		}, callOwn("log-dir-entry-seq", cr, t));
		// The tail sits in a LazySeq, so the root map is read only once the segments are used up,
		// and as storage holds it then.
		return tail ? callVar(CONCAT, segs, new clojure.lang.LazySeq(new AFunction() {
			public Object invoke() {
				return RT.seq(from(RT.get(integrity$log_dir_entry_seq.root(cr), TAIL), t));
			}
		})) : segs;
	}

	static ArrayList<Object> from(Object txes, Object t) {
		ArrayList<Object> out = new ArrayList<>();
		for (ISeq s = RT.seq(txes); s != null; s = s.next())
			if (RT.longCast(RT.get(s.first(), T)) >= RT.longCast(t)) out.add(s.first());
		return out;
	}
}
