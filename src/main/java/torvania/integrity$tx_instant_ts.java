package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.RT;
import torvania.db.Db;

/** (tx-instant-ts db): lazy seq of the ts of db's transactions as its :db/txInstant datoms give them, ascending. */
public final class integrity$tx_instant_ts extends AFunction {
	public Object invoke(Object db) {
		return callVar(RT.var("clojure.core", "map"), new AFunction() {
			public Object invoke(Object d) {
				// The entity of a txInstant datom is its transaction. Db.tOf gives that
				// transaction's t.
				return Db.tOf(((Datom) d).e);
			}
		}, ((Database) db).datoms(AEVT, RT.list(kw("db/txInstant"))));
	}
}
