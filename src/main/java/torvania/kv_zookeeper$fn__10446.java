package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;
import torvania.kv_zookeeper.KvZk;

/** (deftype KvZk [^ZooKeeper zk ^String root skv] KVStore ...): imports the store type into the namespace. */
public final class kv_zookeeper$fn__10446 extends AFunction {
	public Object invoke() {
		// After this, KvZk can be named unqualified inside torvania.kv-zookeeper, as any deftype
		// class can.
		return Namespace.findOrCreate(Symbol.intern("torvania.kv-zookeeper")).importClass(KvZk.class);
	}
}
