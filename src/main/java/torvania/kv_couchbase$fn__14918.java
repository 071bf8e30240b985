package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;
import torvania.kv_couchbase.CouchbaseKV;

/** (deftype CouchbaseKV [^CouchbaseClient client] KVStore ...): imports the store type into the namespace. */
public final class kv_couchbase$fn__14918 extends AFunction {
	public Object invoke() {
		// Lets the namespace name CouchbaseKV without its package.
		return Namespace.findOrCreate(Symbol.intern("torvania.kv-couchbase")).importClass(CouchbaseKV.class);
	}
}
