package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (-main uri host port): starts the transactor of the storage uri names (torvania:ddb://<region>/<table>/ ...)
 * on host:port, says where, and serves until the process is stopped.
 */
public final class transactor$_main extends AFunction {
	static final Var START = RT.var("torvania.transactor", "start");

	public Object invoke(Object uri, Object host, Object port) {
		((IFn) START.getRawRoot()).invoke(uri, host, port);
		// Printed only after start returns, so the line means the transactor is up.
		System.out.println("Transactor serving " + uri + " on " + host + ":" + port);
		try {
			// Joining the current thread never returns on its own; only an interrupt ends it, and
			// the flag is set again before returning nil.
			Thread.currentThread().join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return null;
	}
}
