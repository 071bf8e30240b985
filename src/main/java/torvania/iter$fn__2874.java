package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;
import torvania.iter.Iter;

/** The (definterface Iter ...) form: the interface is compiled, so this imports it as Iter. */
public final class iter$fn__2874 extends AFunction {
	public Object invoke() {
		// Makes the unqualified name Iter resolve to the interface in torvania.iter.
		return Namespace.findOrCreate(Symbol.intern("torvania.iter")).importClass(Symbol.intern("Iter"), Iter.class);
	}
}
