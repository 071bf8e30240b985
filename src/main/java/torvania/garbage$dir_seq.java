package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.garbage.GarbageRoot;

/** (dir-seq lookup root): the GarbageDirs of GarbageRoot root, in order, read lazily through lookup (id -> decoded node). */
public final class garbage$dir_seq extends AFunction {
	static final Var MAP = RT.var("clojure.core", "map");
	static final Var GET_FROM_CACHE = RT.var("torvania.cache", "get-from-cache");

	/**
	 * map is lazy: each node is fetched only when the seq reaches it. A missing id yields nil.
	 */
	static Object nodes(Object lookup, Object ids) {
		return ((IFn) MAP.getRawRoot()).invoke(new AFunction() {
			public Object invoke(Object id) {
				return ((IFn) GET_FROM_CACHE.getRawRoot()).invoke(lookup, id, null);
			}
		}, ids);
	}

	public Object invoke(Object lookup, Object root) {
		return nodes(lookup, ((GarbageRoot) root).dirs);
	}
}
