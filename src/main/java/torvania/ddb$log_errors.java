package torvania;

import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * (log-errors f & args): (apply f args); a failure is logged (the fn's name and the exception) at
 * SEVERE on the torvania.ddb logger and thrown on unchanged.
 */
public final class ddb$log_errors extends RestFn {
	static final Var APPLY = RT.var("clojure.core", "apply");
	static final Logger LOG = Logger.getLogger("torvania.ddb");

	public int getRequiredArity() {
		// Only f is required; all further arguments are collected into args, which apply spreads.
		return 1;
	}

	protected Object doInvoke(Object f, Object args) {
		try {
			return ((IFn) APPLY.getRawRoot()).invoke(f, args);
		} catch (Throwable t) {
			// The logged name is f's class name demunged: torvania.ddb$get_item_STAR_ shows as
			// torvania.ddb/get-item*.
			LOG.log(Level.SEVERE, Compiler.demunge(f.getClass().getName()) + " failed: " + t.getMessage(), t);
			// sneakyThrow rethrows the same Throwable unwrapped, checked or not, so callers see
			// the original type.
			throw Util.sneakyThrow(t);
		}
	}
}
