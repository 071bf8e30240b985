package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import java.util.ArrayList;

/**
 * (validate-t-order {:keys [cluster olookup]} progress): the log's transactions (segments, then tail) in order:
 * {:problem :t-order :t :after} for a t not above the one before it, {:problem :prev-t-mismatch :t :prev-t
 * :previous-t} for a :prev-t that is not the t before it (a transaction is missing between). progress every 100.
 */
public final class integrity$validate_t_order extends AFunction {
	public Object invoke(Object cr, Object progress) {
		ArrayList<Object> out = new ArrayList<>();
		Object prev = null;
		long n = 0;
		for (ISeq s = RT.seq(integrity$log_seg_t_seq.txes(cr, 0L, true)); s != null; s = s.next()) {
			Object t = RT.get(s.first(), T), pt = RT.get(s.first(), PREV_T);
			// Progress is reported every 100 transactions.
			tick(progress, ++n, 100);
			// A t that is out of order is not also checked for its prev-t.
			if (prev != null && RT.longCast(t) <= RT.longCast(prev)) out.add(problem("t-order", T, t, kw("after"), prev));
			else if (prev != null && pt != null && !Util.equiv(pt, prev)) out.add(problem("prev-t-mismatch", T, t, PREV_T, pt, kw("previous-t"), prev));
			// prev takes every t, even one out of order.
			prev = t;
		}
		return PersistentVector.create(out);
	}
}
