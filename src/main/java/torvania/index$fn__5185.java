package torvania;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defonce ITreeIter {}): the protocol map of ITreeIter starts empty; load() then merges its sigs and methods. */
public final class index$fn__5185 extends AFunction
{
	static final Var PROTOCOL = RT.var("torvania.index", "ITreeIter");

	public Object invoke()
	{
		// As with defonce, an existing root is kept, as on reload, and nil is returned.
		if (PROTOCOL.hasRoot()) return null;
		PROTOCOL.bindRoot(PersistentArrayMap.EMPTY);
		return PROTOCOL;
	}
}
