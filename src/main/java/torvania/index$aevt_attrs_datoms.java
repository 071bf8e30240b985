package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.db.Db;

/** (aevt-attrs-datoms db attrids): the AEVT datoms (history included) of the attributes attrids of Db db, attribute after attribute in id order, lazily. */
public final class index$aevt_attrs_datoms extends AFunction {
	static final Var SORT = RT.var("clojure.core", "sort");
	static final Var MAPCAT = RT.var("clojure.core", "mapcat");

	public Object invoke(Object db, Object attrids) {
		// Ids are taken in sorted order, and AEVT sorts by attribute first, so the concatenated
		// seq is itself in AEVT order.
		return ((IFn) MAPCAT.getRawRoot()).invoke(new AFunction() {
			public Object invoke(Object a) {
				return index$attr_datoms.datoms((Db) db, Db.AEVT, ((Number) a).longValue());
			}
		}, ((IFn) SORT.getRawRoot()).invoke(attrids));
	}
}
