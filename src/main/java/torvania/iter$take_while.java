package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import torvania.iter.Iter;

/**
 * (take-while p iter): an Iter over the leading elements of iter for which p is truthy. It peeks
 * before taking, so iter is left on the first element that fails p.
 */
public final class iter$take_while extends AFunction {
	public Object invoke(Object p, Object iter) {
		// peek is only reached after hasNext, since peek throws on exhaustion. An exhausted src
		// ends the Iter too.
		Iter src = (Iter) iter;
		IFn pred = (IFn) p;
		// Step keeps END once fetched, so the first failing element ends the Iter for good.
		return new iter$fn__2876.Step(() -> src.hasNext() && RT.booleanCast(pred.invoke(src.peek())) ? src.next() : iter$fn__2876.Step.END);
	}
}
