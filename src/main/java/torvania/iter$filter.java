package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import torvania.iter.Iter;

/** (filter p iter): an Iter over the elements of iter for which p is truthy. */
public final class iter$filter extends AFunction {
	public Object invoke(Object p, Object iter) {
		Iter src = (Iter) iter;
		IFn pred = (IFn) p;
		// Each fetch pulls from src until p matches, and returns END when src runs out. p runs
		// only as elements are asked for.
		return new iter$fn__2876.Step(() -> {
			while(src.hasNext()) {
				Object x = src.next();
				if(RT.booleanCast(pred.invoke(x)))
					return x;
			}
			return iter$fn__2876.Step.END;
		});
	}
}
