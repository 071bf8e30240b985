package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.index.IIndex;

/**
 * Method builder of seek-seg (IIndex): returns the dispatch fn over the given method cache. A target
 * implementing IIndex gets its interface method, nil gets nil, any other the impl found through the
 * protocol's :impls, cached by class.
 */
public final class index$fn__5215 extends AFunction {
	static final Var CACHE_PROTOCOL_FN = RT.var("clojure.core", "-cache-protocol-fn");

	public Object invoke(Object cache) {
		AFunction f = new AFunction() {
			public Object invoke(Object x, Object k) {
				if(x instanceof IIndex)
					return ((IIndex) x).seek_seg(k);
				// nil returns nil before the cache is consulted, since x.getClass() would throw.
				if(x == null)
					return null;
				// On a miss, -cache-protocol-fn finds the impl through the protocol's :impls and
				// caches it by class.
				IFn impl = __methodImplCache.fnFor(x.getClass());
				if(impl == null)
					impl = (IFn) ((IFn) CACHE_PROTOCOL_FN.getRawRoot()).invoke(this, x, IIndex.class, null);
				return impl.invoke(x, k);
			}
		};
		// Dispatch reads this cache field on every call, so it must be set before the fn is used.
		f.__methodImplCache = (MethodImplCache) cache;
		return f;
	}
}
