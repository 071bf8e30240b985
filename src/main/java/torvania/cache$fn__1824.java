package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defonce ^:private miss (Object.)): the not-found value the lookups pass down their tiers, so
 * that a miss is told apart from any stored value.
 */
public final class cache$fn__1824 extends AFunction
{
	static final Var MISS = RT.var("torvania.cache", "miss");

	public Object invoke()
	{
		// Kept across reloads so every reader compares against one identity.
		if (MISS.hasRoot()) return null;
		MISS.setMeta(RT.map(RT.keyword(null, "private"), Boolean.TRUE));
		// A new Object equals only itself, so no stored value can match it.
		MISS.bindRoot(new Object());
		return MISS;
	}
}
