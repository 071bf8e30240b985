package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.hornet.HornetImpl;

/**
 * Method builder of start-session* (HornetImpl): returns the dispatch fn over the given method
 * cache. A target implementing HornetImpl gets its interface method, nil gets nil, any other the
 * impl found through the protocol's :impls (class, superclasses, interfaces), cached by class.
 */
public final class hornet$fn__6564 extends AFunction {
	static final Var CACHE_PROTOCOL_FN = RT.var("clojure.core", "-cache-protocol-fn");

	public Object invoke(Object cache) {
		AFunction f = new AFunction() {
			public Object invoke(Object x, Object creds, Object args) {
				// A type implementing the interface is called directly, with no cache lookup.
				if (x instanceof HornetImpl) return ((HornetImpl) x).start_session_STAR_(creds, args);
				// A nil target gives nil rather than an error.
				if (x == null) return null;
				IFn impl = __methodImplCache.fnFor(x.getClass());
				// On a cache miss, -cache-protocol-fn finds the impl by class and updates this
				// fn's cache, so later calls for that class skip the search.
				if (impl == null) impl = (IFn) ((IFn) CACHE_PROTOCOL_FN.getRawRoot()).invoke(this, x, HornetImpl.class, null);
				return impl.invoke(x, creds, args);
			}
		};
		// Set after construction. The dispatch fn reads it on every call.
		f.__methodImplCache = (MethodImplCache) cache;
		return f;
	}
}
