package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import torvania.garbage.GarbageDir;

/** The defrecord form of GarbageDir: imports torvania.garbage.GarbageDir and binds its positional factory ->GarbageDir. */
public final class garbage$fn__4614 extends AFunction {
	static final Var FACTORY = RT.var("torvania.garbage", "->GarbageDir");

	public Object invoke() {
		// The import lets the namespace name GarbageDir by its short name; leaves is the vector of
		// leaf ids.
		Namespace.findOrCreate(Symbol.intern("torvania.garbage")).importClass(GarbageDir.class);
		FACTORY.bindRoot(new AFunction() {
			public Object invoke(Object leaves) {
				return new GarbageDir(leaves);
			}
		});
		return FACTORY;
	}
}
