package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (load-index olookup index-root-id): the index root map stored under index-root-id (read through
 * olookup, its version checked) with each of :eavt :aevt :avet :raet opened as an Index tree, plus
 * :index-root-id. Its :t is the last t the trees hold.
 */
public final class index$load_index extends AFunction {
	static final Var VALID_VERSION = RT.var("torvania.index", "valid-version");
	static final Var LOOKUP_INDEX = RT.var("torvania.index", "lookup-index");

	public Object invoke(Object olookup, Object indexRootId) {
		// The version is checked before any tree is opened. valid-version's result is ignored, so
		// only a throw stops the load.
		IPersistentMap m = (IPersistentMap) index$fn__5303.node(olookup, indexRootId);
		((IFn) VALID_VERSION.getRawRoot()).invoke(m);
		for(String o : index$attr_datoms.ORDERS) {
			Keyword k = RT.keyword(null, o);
			// Each order's comparator is looked up as the Var named order plus "-cmpi", such as
			// torvania.index/eavt-cmpi.
			Object cmpi = RT.var("torvania.index", o + "-cmpi").getRawRoot();
			m = m.assoc(k, ((IFn) LOOKUP_INDEX.getRawRoot()).invoke(olookup, cmpi, m.valAt(k)));
		}
		return m.assoc(RT.keyword(null, "index-root-id"), indexRootId);
	}
}
