package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;

/** (reporter f): a fail-fn: prints (f problem) on a line of its own, indented, and returns the problem. */
public final class integrity$reporter extends AFunction {
	public Object invoke(Object f) {
		return new AFunction() {
			public Object invoke(Object problem) {
				integrity$progress_reduce.say("  " + ((IFn) f).invoke(problem) + "\n");
				// Returning the problem lets the reporter stand in for identity as a fail-fn.
				return problem;
			}
		};
	}
}
