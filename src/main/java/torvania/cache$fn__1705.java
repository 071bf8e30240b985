package torvania;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defonce FastCount {}): the protocol map of FastCount starts empty; load() then merges its sigs and methods. */
public final class cache$fn__1705 extends AFunction
{
	static final Var PROTOCOL = RT.var("torvania.cache", "FastCount");

	public Object invoke()
	{
		// An existing root is kept, so a reload merges into it and the :impls extended earlier
		// survive.
		if (PROTOCOL.hasRoot()) return null;
		PROTOCOL.bindRoot(PersistentArrayMap.EMPTY);
		return PROTOCOL;
	}
}
