package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** (indexed? attr-entity): whether the attribute (its map or entity) has :db/index or :db/unique, so its datoms are in avet. */
public final class integrity$indexed_QMARK_ extends AFunction {
	public Object invoke(Object attr) {
		// :db/index must be truthy, but any non-nil :db/unique value counts.
		return RT.booleanCast(RT.get(attr, Keyword.intern("db/index"))) || RT.get(attr, Keyword.intern("db/unique")) != null;
	}
}
