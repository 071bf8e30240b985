package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/**
 * (create-item m): a plain map as item data, attribute name (fullname of the key) to attribute
 * value data: a string {:s v}, a number {:n "v"}, a byte array {:b v}. nil values are left out.
 */
public final class ddb$create_item extends AFunction {
	static final Var FULLNAME = RT.var("torvania.ddb", "fullname");
	static final Keyword S = RT.keyword(null, "s"), N = RT.keyword(null, "n"), B = RT.keyword(null, "b");

	public Object invoke(Object m) {
		ITransientMap item = PersistentArrayMap.EMPTY.asTransient();
		for (Object o : ((Map) m).entrySet()) {
			Map.Entry e = (Map.Entry) o;
			Object v = e.getValue();
			// A nil value is skipped, so its attribute is absent rather than present with no
			// value.
			if (v == null) continue;
			Object attr;
			// A number is sent as its string form, e.g. 42 becomes {:n "42"} and 1.5 becomes {:n
			// "1.5"}.
			if (v instanceof String) attr = RT.map(S, v);
			else if (v instanceof Number) attr = RT.map(N, v.toString());
			else if (v instanceof byte[]) attr = RT.map(B, v);
			else throw new IllegalArgumentException("No attribute value for " + v.getClass().getName() + " under " + e.getKey());
			// Two keys whose fullname is equal collide, and the later assoc wins.
			item = item.assoc(((IFn) FULLNAME.getRawRoot()).invoke(e.getKey()), attr);
		}
		return item.persistent();
	}
}
