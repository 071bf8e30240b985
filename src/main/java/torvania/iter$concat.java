package torvania;

import clojure.lang.AFunction;

/** (concat iters): one Iter running through each Iter of the collection iters in order. */
public final class iter$concat extends AFunction {
	public Object invoke(Object iters) {
		// Elements are wrapped by iterator.of as each is reached, so they need not be Iters.
		return new iter$fn__2886.Concat(iters);
	}
}
