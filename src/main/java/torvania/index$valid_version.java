package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (valid-version root-map) -> long: the :version of an index root map, when this code reads it (1..INDEX_VERSION); else throws. */
public final class index$valid_version extends AFunction implements IFn.OL {
	static final Var INDEX_VERSION = RT.var("torvania.index", "INDEX_VERSION");

	public long invokePrim(Object rootMap) {
		Object v = RT.get(rootMap, RT.keyword(null, "version"));
		// INDEX_VERSION is read from the var's root on every call, so changing that root changes
		// the accepted range.
		long max = ((Number) INDEX_VERSION.getRawRoot()).longValue();
		// A missing or non-numeric :version fails here too. For example, with INDEX_VERSION 2,
		// versions 0 and 3 throw, and 1 and 2 pass.
		if(!(v instanceof Number) || ((Number) v).longValue() < 1 || ((Number) v).longValue() > max)
			throw new ExceptionInfo("Unsupported index version: " + v, RT.map(RT.keyword(null, "version"), v,
					RT.keyword(null, "supported"), max));
		return ((Number) v).longValue();
	}

	public Object invoke(Object rootMap) {
		return invokePrim(rootMap);
	}
}
