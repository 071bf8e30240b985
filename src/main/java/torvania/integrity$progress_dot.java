package torvania;

import clojure.lang.RestFn;

/** (progress-dot & _): the progress callback of the checks: prints a dot, whatever it is given. */
public final class integrity$progress_dot extends RestFn {
	public int getRequiredArity() {
		// Required arity 0 lets doInvoke take any number of arguments, none included.
		return 0;
	}

	public Object doInvoke(Object args) {
		integrity$progress_reduce.say(".");
		return null;
	}
}
