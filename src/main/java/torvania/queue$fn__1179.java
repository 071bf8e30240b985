package torvania;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defonce BlockingConsumer {}): the protocol map starts empty; load() then merges its sigs and methods. */
public final class queue$fn__1179 extends AFunction {
	static final Var PROTOCOL = RT.var("torvania.queue", "BlockingConsumer");

	public Object invoke() {
		// An existing root is kept, so reloading the namespace leaves the protocol map and its
		// :impls in place. It returns nil then.
		if (PROTOCOL.hasRoot()) return null;
		PROTOCOL.bindRoot(PersistentArrayMap.EMPTY);
		return PROTOCOL;
	}
}
