package torvania;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defonce AsyncShutdown {}): the protocol map starts empty; load() then merges its sigs and methods. */
public final class common$fn__1152 extends AFunction {
	static final Var PROTOCOL = RT.var("torvania.common", "AsyncShutdown");

	public Object invoke() {
		// An already-bound var keeps its map, so a reload keeps the extensions registered so far.
		if (PROTOCOL.hasRoot()) return null;
		PROTOCOL.bindRoot(PersistentArrayMap.EMPTY);
		return PROTOCOL;
	}
}
