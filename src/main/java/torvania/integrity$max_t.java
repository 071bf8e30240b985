package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import torvania.db.Db;

/** (max-t datoms): the highest t of the datoms' transactions; nil when there are none. */
public final class integrity$max_t extends AFunction {
	public Object invoke(Object datoms) {
		Long t = null;
		for (ISeq s = RT.seq(datoms); s != null; s = s.next())
			t = Math.max(t == null ? Long.MIN_VALUE : t, Db.tOf(((Datom) s.first()).tx));
		return t;
	}
}
