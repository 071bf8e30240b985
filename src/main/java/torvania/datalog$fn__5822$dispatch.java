package torvania;

import clojure.lang.*;

/**
 * Dispatch fn of ExtRel/extrel on its first argument: the interface method when it implements torvania.datalog.ExtRel, else
 * the implementation extended to its class (or to nil) in the protocol map the cache was built from.
 */
public final class datalog$fn__5822$dispatch extends AFunction {
    static final Var FIND = RT.var("clojure.core", "find-protocol-method");
    final MethodImplCache cache;

    datalog$fn__5822$dispatch(MethodImplCache cache) {
        this.cache = cache;
    }

    public Object invoke(Object x, Object consts) {
        if (x instanceof torvania.datalog.ExtRel) return ((torvania.datalog.ExtRel) x).extrel(consts);
        IFn f = (IFn) ((IFn) FIND.getRawRoot()).invoke(cache.protocol, cache.methodk, x);
        if (f == null)
            throw new IllegalArgumentException("No implementation of method: " + cache.methodk + " of protocol: #'torvania.datalog/ExtRel found for class: " + (x == null ? "nil" : x.getClass().getName()));
        return f.invoke(x, consts);
    }
}
