package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/** (deitem m): item data (attribute name -> attribute value data) to a plain map, keyword -> deattr value. */
public final class ddb$deitem extends AFunction {
	static final Var DEATTR = RT.var("torvania.ddb", "deattr");

	public Object invoke(Object m) {
		ITransientMap out = PersistentArrayMap.EMPTY.asTransient();
		for (Object o : ((Map) m).entrySet()) {
			Map.Entry e = (Map.Entry) o;
			// Keys must be Strings; one with a slash becomes a namespaced keyword, e.g. "a/b"
			// gives :a/b. A nil deattr result is kept as a nil value.
			out = out.assoc(Keyword.intern((String) e.getKey()), ((IFn) DEATTR.getRawRoot()).invoke(e.getValue()));
		}
		return out.persistent();
	}
}
