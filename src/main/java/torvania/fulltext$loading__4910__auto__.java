package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of torvania.fulltext: refers clojure.core less the names the namespace defines; it calls no other namespace. */
public final class fulltext$loading__4910__auto__ extends AFunction {
	static final Var REFER = RT.var("clojure.core", "refer");

	public Object invoke() {
		// index-datoms and fulltext are left out of the refer, so this namespace's own vars take
		// these names.
		return ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), RT.keyword(null, "exclude"),
				RT.vector(Symbol.intern("index-datoms"), Symbol.intern("fulltext")));
	}
}
