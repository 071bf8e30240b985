package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import torvania.garbage.GarbageRoot;

/** The defrecord form of GarbageRoot: imports torvania.garbage.GarbageRoot and binds its positional factory ->GarbageRoot. */
public final class garbage$fn__4596 extends AFunction {
	static final Var FACTORY = RT.var("torvania.garbage", "->GarbageRoot");

	public Object invoke() {
		// The import lets the namespace name GarbageRoot by its short name; dirs is the vector of
		// dir ids.
		Namespace.findOrCreate(Symbol.intern("torvania.garbage")).importClass(GarbageRoot.class);
		FACTORY.bindRoot(new AFunction() {
			public Object invoke(Object dirs) {
				return new GarbageRoot(dirs);
			}
		});
		return FACTORY;
	}
}
