package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (index-ref-key-name cs): the key of store cs whose value names the current index root map: one
 * mutable ref per store (a store scoped to one database keeps one per database), named for
 * INDEX_VERSION.
 */
public final class index$index_ref_key_name extends AFunction {
	static final Var VERSION_ROOT_KEY = RT.var("torvania.index", "version-root-key");
	static final Var INDEX_VERSION = RT.var("torvania.index", "INDEX_VERSION");

	public Object invoke(Object cs) {
		// The key is built only from INDEX_VERSION and the fixed "index-root-ref". cs is not
		// passed on.
		return ((IFn) VERSION_ROOT_KEY.getRawRoot()).invoke(INDEX_VERSION.getRawRoot(), "index-root-ref");
	}
}
