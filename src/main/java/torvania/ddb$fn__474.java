package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientMap;
import clojure.lang.PersistentArrayMap;
import clojure.lang.Var;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.services.dynamodbv2.model.UpdateTableResult;

/**
 * object-to-data extended to UpdateTableResult: the map of :tableDescription, each value as data, nil
 * values left out. data builds the map for every impl of the namespace.
 */
public final class ddb$fn__474 extends AFunction {
	static final Keyword TABLE_DESCRIPTION = RT.keyword(null, "tableDescription");

	static final Var OBJECT_TO_DATA = RT.var("torvania.datafy", "object-to-data");

	/** The map of the given property keywords to their values as data; nil values are left out. */
	static Object data(Object... kv) {
		// kv alternates keyword and value; an odd length throws ArrayIndexOutOfBoundsException.
		IFn otd = (IFn) OBJECT_TO_DATA.getRawRoot();
		ITransientMap m = PersistentArrayMap.EMPTY.asTransient();
		// Only nil values are dropped; empty lists or maps stay, converted by object-to-data.
		for (int i = 0; i < kv.length; i += 2)
			if (kv[i + 1] != null) m = m.assoc(kv[i], otd.invoke(kv[i + 1]));
		return m.persistent();
	}

	public Object invoke(Object o) {
		UpdateTableResult x = (UpdateTableResult) o;
		// tableDescription is nil when absent, and the result is then an empty map.
		return data(
			TABLE_DESCRIPTION, x.getTableDescription());
	}
}
