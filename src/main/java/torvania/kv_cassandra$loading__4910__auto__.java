/*
 * Sets up the torvania.kv-cassandra namespace: refers clojure.core while excluding the sixteen
 * names the namespace defines itself, then imports two driver classes into it.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.datastax.driver.core.PreparedStatement;
import com.datastax.driver.core.Session;

/**
 * The ns form of torvania.kv-cassandra: refers clojure.core less the names the namespace defines,
 * and imports the driver's Session and PreparedStatement (the tags of its arglists).
 */
public final class kv_cassandra$loading__4910__auto__ extends AFunction {
	static final Var REFER = RT.var("clojure.core", "refer");

	public Object invoke() {
		// Excluding these keeps refer from mapping a clojure.core var under any name the namespace
		// will def itself.
		Object own = RT.vector(Symbol.intern("clusters"), Symbol.intern("retry-policy"), Symbol.intern("update-stmt*"),
				Symbol.intern("update-stmt"), Symbol.intern("cql-update"), Symbol.intern("insert-stmt*"),
				Symbol.intern("insert-stmt"), Symbol.intern("cql-insert"), Symbol.intern("select-stmt*"),
				Symbol.intern("select-stmt"), Symbol.intern("select-with-consistency"), Symbol.intern("cql-select"),
				Symbol.intern("delete-stmt*"), Symbol.intern("delete-stmt"), Symbol.intern("cql-delete"),
				Symbol.intern("kv-cassandra"));
		((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), RT.keyword(null, "exclude"), own);
		// findOrCreate returns the namespace object, creating it if this runs before it exists.
		Namespace ns = Namespace.findOrCreate(Symbol.intern("torvania.kv-cassandra"));
		ns.importClass(Session.class);
		// The result of this last import is what the thunk returns.
		return ns.importClass(PreparedStatement.class);
	}
}
