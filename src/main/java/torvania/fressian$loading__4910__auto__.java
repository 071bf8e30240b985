package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of torvania.fressian: refers clojure.core less the names the namespace defines, and
 * requires torvania.db, whose function var rebuilds stored database functions.
 */
public final class fressian$loading__4910__auto__ extends AFunction {
	static final Var REFER = RT.var("clojure.core", "refer");
	static final Var REQUIRE = RT.var("clojure.core", "require");

	/**
	 * The excluded names are left unreferred, so this namespace's own definitions of them cannot
	 * clash with clojure.core.
	 */
	public Object invoke() {
		((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), RT.keyword(null, "exclude"),
				RT.vector(Symbol.intern("user-write-handlers"), Symbol.intern("user-read-handlers"), Symbol.intern("create-writer"),
						Symbol.intern("create-reader"), Symbol.intern("obj->val"), Symbol.intern("val->obj")));
		// torvania.db is required here so torvania.db/function has a root by the time a db/fn
		// value is read.
		return ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.db"));
	}
}
