package torvania;

import clojure.lang.AFunction;

import java.util.Comparator;

/** (make-sparse-lt cmp): a less-than over keys that may be missing: (lt a b) is a < b under cmp, nil standing above every key (an open upper bound). */
public final class index$make_sparse_lt extends AFunction {
	@SuppressWarnings("unchecked")
	public Object invoke(Object cmp) {
		Comparator<Object> c = (Comparator<Object>) cmp;
		return new AFunction() {
			public Object invoke(Object a, Object b) {
				// A nil a is never below anything, so (lt nil nil) is false. When b is nil, every
				// present a is below it.
				return a != null && (b == null || c.compare(a, b) < 0);
			}
		};
	}
}
