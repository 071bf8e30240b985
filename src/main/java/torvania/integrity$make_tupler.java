package torvania;

import clojure.lang.AFunction;

/** (make-tupler index): a fn of a datom giving its components in index's order, then added: [e a v tx added] for :eavt. */
public final class integrity$make_tupler extends AFunction {
	public Object invoke(Object index) {
		// order is resolved once; an unknown index throws IllegalArgumentException here, before
		// any datom is seen.
		int o = integrity$progress_reduce.order(index);
		return new AFunction() {
			public Object invoke(Object d) {
				return integrity$progress_reduce.tuple(o, (Datom) d);
			}
		};
	}
}
