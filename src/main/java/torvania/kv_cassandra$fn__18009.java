package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;
import torvania.kv_cassandra.CassandraKV;

/** (deftype CassandraKV [^Session session table] KVStore ...): imports the store type into the namespace. */
public final class kv_cassandra$fn__18009 extends AFunction {
	public Object invoke() {
		// After this, CassandraKV resolves unqualified in the namespace, as deftype's own class
		// does.
		return Namespace.findOrCreate(Symbol.intern("torvania.kv-cassandra")).importClass(CassandraKV.class);
	}
}
