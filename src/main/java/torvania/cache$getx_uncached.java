package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (getx-uncached m k): get-uncached that throws ex-info {:key k} when m has nothing for k. */
public final class cache$getx_uncached extends AFunction
{
	static final Var GET_UNCACHED = RT.var("torvania.cache", "get-uncached");
	static final Var MISS = RT.var("torvania.cache", "miss");

	public Object invoke(Object m, Object k)
	{
		// The miss sentinel, not nil, marks absence, so a key stored with a nil value returns nil
		// instead of throwing.
		Object miss = MISS.getRawRoot();
		Object v = ((IFn) GET_UNCACHED.getRawRoot()).invoke(m, k, miss);
		if (v == miss) throw new ExceptionInfo("Missing key " + k, RT.map(RT.keyword(null, "key"), k));
		return v;
	}
}
