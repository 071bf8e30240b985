package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;

/** The deftype form of DirNode (torvania.index.DirNode): imports the type into torvania.index. */
public final class index$fn__5175 extends AFunction {
	public Object invoke() {
		// Maps the simple name DirNode to this class in torvania.index.
		return Namespace.findOrCreate(Symbol.intern("torvania.index")).importClass(torvania.index.DirNode.class);
	}
}
