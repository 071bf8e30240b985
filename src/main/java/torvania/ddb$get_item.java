package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (get-item ddb-client request): get-item* under log-errors; the item found as a plain map
 * (deitem: keyword attribute names to values), or nil when there is none.
 */
public final class ddb$get_item extends AFunction {
	static final Var LOG_ERRORS = RT.var("torvania.ddb", "log-errors");
	static final Var GET_ITEM_STAR = RT.var("torvania.ddb", "get-item*");
	static final Var DEITEM = RT.var("torvania.ddb", "deitem");
	static final Keyword ITEM = RT.keyword(null, "item");

	public Object invoke(Object ddbClient, Object request) {
		// log-errors applies get-item*, so a failure is logged under get-item*'s name. The :item
		// key is absent when no item has the key.
		Object item = RT.get(((IFn) LOG_ERRORS.getRawRoot()).invoke(GET_ITEM_STAR.getRawRoot(), ddbClient, request), ITEM);
		// deitem is only ever called on an item that was found.
		return item == null ? null : ((IFn) DEITEM.getRawRoot()).invoke(item);
	}
}
