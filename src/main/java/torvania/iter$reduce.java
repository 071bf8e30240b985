package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import torvania.iter.Iter;

/** (reduce f init iter): folds f over the remaining elements of iter without building a seq; stops on reduced. */
public final class iter$reduce extends AFunction {
	public Object invoke(Object f, Object init, Object iter) {
		Iter it = (Iter) iter;
		Object acc = init;
		while(it.hasNext()) {
			acc = ((IFn) f).invoke(acc, it.next());
			// A reduced acc is unwrapped and ends the fold. Elements after it stay unread in iter.
			if(RT.isReduced(acc))
				return ((clojure.lang.IDeref) acc).deref();
		}
		return acc;
	}
}
