package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;
import torvania.hornet.SessionFactoryBundle;

/** (deftype SessionFactoryBundle [locator factory] ...): the type is compiled Java; this imports it into torvania.hornet. */
public final class hornet$fn__6584 extends AFunction {
	public Object invoke() {
		// After this, the short name SessionFactoryBundle resolves in torvania.hornet.
		return Namespace.findOrCreate(Symbol.intern("torvania.hornet")).importClass(SessionFactoryBundle.class);
	}
}
