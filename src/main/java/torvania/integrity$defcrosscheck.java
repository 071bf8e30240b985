package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.ArraySeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import torvania.db.Db;

/**
 * (defcrosscheck i1 i2): macro defining (crosscheck-<i1>-<i2> db1 db2 progress), the datoms of index i1 of Db db1
 * (trees and novelty, every t) that a seek in index i2 of Db db2 does not find, each {:problem :missing-datom
 * :index i2 :from i1 :datom}; progress is called every 1000 datoms. The expansion calls check.
 */
public final class integrity$defcrosscheck extends AFunction {
	/**
	 * form and env are the macro's implicit arguments. i1 and i2 arrive as symbols, so toString
	 * gives the name and keywords.
	 */
	public Object invoke(Object form, Object env, Object i1, Object i2) {
		Symbol db1 = Symbol.intern("db1"), db2 = Symbol.intern("db2"), p = Symbol.intern("progress");
		// The expansion calls check by its static-method symbol, so every generated crosscheck
		// depends on that name and signature.
		return RT.list(Symbol.intern("clojure.core", "defn"), Symbol.intern("crosscheck-" + i1 + "-" + i2), RT.vector(db1, db2, p),
				ArraySeq.create(Symbol.intern("torvania.integrity$defcrosscheck", "check"), db1, db2, kw(i1.toString()), kw(i2.toString()), p));
	}

	public static Object check(Object db1, Object db2, Object i1, Object i2, Object progress) {
		Db x = (Db) db1, y = (Db) db2;
		int a = order(i1), b = order(i2);
		return callOwn("progress-reduce", new AFunction() {
			public Object invoke(Object out, Object d) {
				// Appends one problem per datom the seek into index i2 of db2 misses. LOW with
				// true scans all of index i1 in db1.
				return has(y, b, (Datom) d) ? out : ((PersistentVector) out).cons(problem("missing-datom", INDEX, i2, kw("from"), i1, DATOM, d));
			}
		}, PersistentVector.EMPTY, RT.map(PROGRESS, progress), x.raw(a, LOW, true));
	}
}
