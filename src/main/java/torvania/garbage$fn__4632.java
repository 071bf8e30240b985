/*
 * Imports GarbageLeaf into torvania.garbage so the namespace can name it unqualified, then binds
 * ->GarbageLeaf to a function building a leaf and returns the var.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import torvania.garbage.GarbageLeaf;

/** The defrecord form of GarbageLeaf: imports torvania.garbage.GarbageLeaf and binds its positional factory ->GarbageLeaf. */
public final class garbage$fn__4632 extends AFunction {
	static final Var FACTORY = RT.var("torvania.garbage", "->GarbageLeaf");

	public Object invoke() {
		Namespace.findOrCreate(Symbol.intern("torvania.garbage")).importClass(GarbageLeaf.class);
		FACTORY.bindRoot(new AFunction() {
			// The arguments follow the record's field order: tstamp first, then ids.
			public Object invoke(Object tstamp, Object ids) {
				return new GarbageLeaf(tstamp, ids);
			}
		});
		return FACTORY;
	}
}
