package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * (crosscheck-tx-range-with-tx-instant conn): the ts of the log (tx-range-ts) against those of the :db/txInstant
 * datoms of its database (get-db; the bootstrap transaction, t 0, is in no log): {:problem :t-without-tx-instant :t}
 * for a logged t that no txInstant datom names, {:problem :t-not-in-log :t} for a txInstant t the log lacks.
 */
public final class integrity$crosscheck_tx_range_with_tx_instant extends AFunction {
	public Object invoke(Object conn) {
		// Keeping only positive ts drops t 0, which no log holds and which would otherwise always
		// show as missing from the log.
		Object ts = callVar(RT.var("clojure.core", "filter"), RT.var("clojure.core", "pos?").getRawRoot(), callOwn("tx-instant-ts", callOwn("get-db", conn)));
		PersistentVector out = PersistentVector.EMPTY;
		// The log ts go first and the txInstant ts second, and the problem names depend on this
		// order.
		for (ISeq s = RT.seq(callOwn("seq-diffs", callOwn("tx-range-ts", conn), ts, null)); s != null; s = s.next())
			out = out.cons(problem(integrity$seq_diffs.A.equals(RT.get(s.first(), integrity$seq_diffs.ONLY_IN)) ? "t-without-tx-instant"
					: "t-not-in-log", T, RT.get(s.first(), integrity$seq_diffs.VALUE)));
		return out;
	}
}
