package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of torvania.transactor: refers clojure.core and requires the peer, the storage and HornetQ namespaces. */
public final class transactor$loading__4910__auto__ extends AFunction {
	static final Var REFER = RT.var("clojure.core", "refer"), REQUIRE = RT.var("clojure.core", "require");

	public Object invoke() {
		((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
		// Applying require to the list is one require call naming every namespace.
		return ((IFn) REQUIRE.getRawRoot()).applyTo(RT.seq(new Object[] {Symbol.intern("torvania.peer"), Symbol.intern("torvania.kv-cluster"),
				Symbol.intern("torvania.clusterfs"), Symbol.intern("torvania.fressian"), Symbol.intern("torvania.common"),
				Symbol.intern("torvania.hornet"), Symbol.intern("torvania.fulltext")}));
	}
}
