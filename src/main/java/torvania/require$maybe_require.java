package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * (maybe-require ns-sym): requires the namespace when it is on the classpath (its
 * <path>__init.class or <path>.clj resource exists), else does nothing. Returns nil.
 */
public final class require$maybe_require extends AFunction {
	static final Var REQUIRE = RT.var("clojure.core", "require");

	public Object invoke(Object nsSym) {
		// For example, 'torvania.peer-ext becomes torvania/peer_ext, which is looked up as
		// torvania/peer_ext__init.class or torvania/peer_ext.clj.
		String root = ((Symbol) nsSym).getName().replace('-', '_').replace('.', '/');
		ClassLoader loader = RT.baseLoader();
		// If neither resource exists, nothing happens. If one does, errors raised while loading it
		// still propagate.
		if(loader.getResource(root + RT.LOADER_SUFFIX + ".class") != null || loader.getResource(root + ".clj") != null)
			((IFn) REQUIRE.getRawRoot()).invoke(nsSym);
		return null;
	}
}
