/*
 * Turns a seq of Datoms into a TransposedData whose five parallel column arrays hold each datom's
 * fields at that datom's position in the seq.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import torvania.db.Db;
import torvania.index.TransposedData;

/** (transpose data) -> TransposedData: the datoms of seq data, in their order, as column arrays. */
public final class index$transpose extends AFunction {
	static TransposedData of(Object data) {
		int n = RT.count(data), i = 0;
		long[] es = new long[n], ts = new long[n];
		long[] as = new long[n];
		Object[] vs = new Object[n];
		boolean[] ops = new boolean[n];
		for(ISeq s = RT.seq(data); s != null; s = s.next(), i++) {
			Datom d = (Datom) s.first();
			es[i] = d.e;
			as[i] = d.a;
			vs[i] = d.v;
			// The column keeps the t of each datom's transaction, not the tx itself;
			// TransposedData.datom rebuilds the tx with Db.txOf.
			ts[i] = Db.tOf(d.tx);
			ops[i] = d.added;
		}
		return new TransposedData(es, as, vs, ts, ops);
	}

	public Object invoke(Object data) {
		return of(data);
	}
}
