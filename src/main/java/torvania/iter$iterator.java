package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import torvania.iter.Iter;

import java.util.Iterator;

/** (iterator iter): the Iter over iter: an Iter as is, a java.util.Iterator or anything RT.iter walks (colls, seqs, arrays, nil). */
public final class iter$iterator extends AFunction {
	public static Iter of(Object x) {
		// An Iter is returned as it is, so its state is shared with the caller.
		if(x instanceof Iter)
			return (Iter) x;
		// Through RT.iter, nil gives an empty Iter.
		Iterator<?> it = x instanceof Iterator ? (Iterator<?>) x : RT.iter(x);
		return new iter$fn__2876.Step(() -> it.hasNext() ? it.next() : iter$fn__2876.Step.END);
	}

	public Object invoke(Object iter) {
		return of(iter);
	}
}
