package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;

import java.util.ArrayList;

/** (fully-partition-by f coll): partition-by done eagerly: a vector of vectors, a new one each time (f x) changes. */
public final class index$fully_partition_by extends AFunction {
	static PersistentVector partition(IFn f, Object coll) {
		ArrayList<Object> out = new ArrayList<>(), cur = new ArrayList<>();
		Object last = null;
		for(ISeq s = RT.seq(coll); s != null; s = s.next()) {
			Object k = f.invoke(s.first());
			// The empty check keeps the first item from being compared with the initial nil, so a
			// first key of nil still opens a run. f runs once per item.
			if(!cur.isEmpty() && !Util.equiv(k, last)) {
				out.add(PersistentVector.create(cur));
				cur = new ArrayList<>();
			}
			cur.add(s.first());
			last = k;
		}
		// An empty coll gives an empty vector, never one holding an empty run.
		if(!cur.isEmpty())
			out.add(PersistentVector.create(cur));
		return PersistentVector.create(out);
	}

	public Object invoke(Object f, Object coll) {
		return partition((IFn) f, coll);
	}
}
