package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.datafy.ObjectToData;

/**
 * Method builder of object-to-data (ObjectToData): returns the dispatch fn over the given method
 * cache. A target implementing ObjectToData gets its interface method, nil gets nil, any other the
 * impl extended to its class (class, superclasses, interfaces, Object last), cached by class.
 */
public final class datafy$fn__320 extends AFunction {
	static final Var CACHE_PROTOCOL_FN = RT.var("clojure.core", "-cache-protocol-fn");

	public Object invoke(Object cache) {
		AFunction f = new AFunction() {
			public Object invoke(Object o) {
				// The interface is checked before nil and the cache, so self-converting objects
				// skip the class lookup.
				if (o instanceof ObjectToData) return ((ObjectToData) o).object_to_data();
				if (o == null) return null;
				IFn impl = __methodImplCache.fnFor(o.getClass());
				// On a miss, the impl for the class is found and cached; -cache-protocol-fn throws
				// if none exists.
				if (impl == null) impl = (IFn) ((IFn) CACHE_PROTOCOL_FN.getRawRoot()).invoke(this, o, ObjectToData.class, null);
				return impl.invoke(o);
			}
		};
		f.__methodImplCache = (MethodImplCache) cache;
		return f;
	}
}
