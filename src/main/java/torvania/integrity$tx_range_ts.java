package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** (tx-range-ts conn): lazy seq of the ts of the log's transactions, in log order: a Connection's log, or the log in storage of a connection-resources map. */
public final class integrity$tx_range_ts extends AFunction {
	public Object invoke(Object conn) {
		// A Connection reads its own log. Anything else is taken as connection resources, and its
		// log is read from storage from t 0.
		return callVar(RT.var("clojure.core", "map"), T,
				conn instanceof Connection ? ((Connection) conn).log().txRange(null, null) : integrity$log_seg_t_seq.txes(conn, 0L, true));
	}
}
