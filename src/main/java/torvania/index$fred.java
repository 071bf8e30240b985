package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Reduced;

/**
 * (fred f ret coll): reduces coll with f from ret walking its seq one item at a time (no chunked
 * or IReduce path, so a lazy coll is realized no further than consumed); stops at a reduced value.
 */
public final class index$fred extends AFunction {
	static Object reduce(IFn f, Object ret, Object coll) {
		// s.next() realizes one more item of coll per step.
		for(ISeq s = RT.seq(coll); s != null; s = s.next()) {
			ret = f.invoke(ret, s.first());
			// A Reduced result ends the walk and is unwrapped. The rest of coll is never realized.
			if(ret instanceof Reduced)
				return ((Reduced) ret).deref();
		}
		return ret;
	}

	public Object invoke(Object f, Object ret, Object coll) {
		return reduce((IFn) f, ret, coll);
	}
}
