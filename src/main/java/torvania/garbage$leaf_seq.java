package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.garbage.GarbageDir;

/** (leaf-seq lookup root): the GarbageLeafs of every dir of GarbageRoot root, oldest first, read lazily through lookup. */
public final class garbage$leaf_seq extends AFunction {
	static final Var MAPCAT = RT.var("clojure.core", "mapcat");
	static final Var DIR_SEQ = RT.var("torvania.garbage", "dir-seq");

	public Object invoke(Object lookup, Object root) {
		// Lazy: leaves of each dir in dir order, within a dir in the order they were appended.
		return ((IFn) MAPCAT.getRawRoot()).invoke(new AFunction() {
			public Object invoke(Object dir) {
				return garbage$dir_seq.nodes(lookup, ((GarbageDir) dir).leaves);
			}
		}, ((IFn) DIR_SEQ.getRawRoot()).invoke(lookup, root));
	}
}
