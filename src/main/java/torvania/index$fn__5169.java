package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;

/** The deftype form of RootNode (torvania.index.RootNode): imports the type into torvania.index. */
public final class index$fn__5169 extends AFunction {
	public Object invoke() {
		// Maps the simple name RootNode to this class in torvania.index.
		return Namespace.findOrCreate(Symbol.intern("torvania.index")).importClass(torvania.index.RootNode.class);
	}
}
