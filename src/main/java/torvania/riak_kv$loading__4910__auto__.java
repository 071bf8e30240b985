package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of torvania.riak-kv: refers clojure.core, less the names the namespace defines. */
public final class riak_kv$loading__4910__auto__ extends AFunction {
	static final Var REFER = RT.var("clojure.core", "refer");

	public Object invoke() {
		// The excluded names are the ones this namespace defines itself, so refer brings none of
		// them in from clojure.core.
		return ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), RT.keyword(null, "exclude"),
				RT.vector(Symbol.intern("riak-storage-path"), Symbol.intern("riak-storage"),
						Symbol.intern("storage-from-conf-"), Symbol.intern("storage-from-conf")));
	}
}
