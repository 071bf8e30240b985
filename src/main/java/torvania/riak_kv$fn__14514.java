package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;
import torvania.riak_kv.RiakStorage;

/** (deftype RiakStorage [^Bucket bucket] KVStore ...): imports the store type into the namespace. */
public final class riak_kv$fn__14514 extends AFunction {
	public Object invoke() {
		// Makes RiakStorage usable by its short name in the namespace.
		return Namespace.findOrCreate(Symbol.intern("torvania.riak-kv")).importClass(RiakStorage.class);
	}
}
