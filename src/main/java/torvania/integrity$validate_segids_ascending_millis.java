package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.UUID;

/**
 * (validate-segids-ascending-millis cr progress) / (... cr progress ts): the log segments' ids (squuids), from the
 * segment holding t ts on (the log's start by default), carry times that do not go back: {:problem
 * :segid-millis-descend :segment :millis :previous-segment :previous-millis} for each that does. progress per segment.
 */
public final class integrity$validate_segids_ascending_millis extends AFunction {
	public Object invoke(Object cr, Object progress) {
		return invoke(cr, progress, 0L);
	}

	public Object invoke(Object cr, Object progress, Object ts) {
		ArrayList<Object> out = new ArrayList<>();
		// The MIN_VALUE start means the first segment is never reported.
		long prev = Long.MIN_VALUE;
		Object prevId = null;
		for (ISeq s = RT.seq(callOwn("log-dir-entry-seq", cr, ts)); s != null; s = s.next()) {
			Object id = RT.get(s.first(), ID);
			tick(progress, 1, 1);
			// The top 32 bits of the id are taken as seconds. For example, a high word of
			// 0x60000000 gives 1610612736000 ms. The id must be a UUID string.
			long ms = (UUID.fromString((String) id).getMostSignificantBits() >>> 32) * 1000;
			// Equal times pass; only a strict drop is reported.
			if (ms < prev)
				out.add(problem("segid-millis-descend", kw("segment"), id, kw("millis"), ms, kw("previous-segment"), prevId, kw("previous-millis"), prev));
			// Each segment is measured against the one directly before it, not the greatest time
			// seen so far.
			prev = ms;
			prevId = id;
		}
		return PersistentVector.create(out);
	}
}
