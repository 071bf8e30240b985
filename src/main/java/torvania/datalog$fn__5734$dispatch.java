package torvania;

import clojure.lang.*;

/**
 * Dispatch fn of IJoin/join-project-with on its first argument: the interface method when it implements torvania.datalog.IJoin, else
 * the implementation extended to its class (or to nil) in the protocol map the cache was built from, kept by class.
 */
public final class datalog$fn__5734$dispatch extends AFunction {
    static final Var FIND = RT.var("clojure.core", "find-protocol-method");
    final MethodImplCache cache;
    final java.util.Map<Object, Object> impls = new java.util.concurrent.ConcurrentHashMap<>();

    datalog$fn__5734$dispatch(MethodImplCache cache) {
        this.cache = cache;
    }

    public Object invoke(Object x, Object xs, Object jm, Object pmx, Object pmy, Object predctor) {
        // Direct implementors are called straight through; the table only ever holds extended
        // implementations.
        if (x instanceof torvania.datalog.IJoin) return ((torvania.datalog.IJoin) x).join_project_with(xs, jm, pmx, pmy, predctor);
        // ConcurrentHashMap rejects null keys, so the table object itself is nil's key; no class
        // can equal it.
        Object c = x == null ? impls : x.getClass();
        IFn f = (IFn) impls.get(c);
        // A failed lookup is not stored (null values are rejected), so it is retried on every
        // call.
        if (f == null && (f = (IFn) ((IFn) FIND.getRawRoot()).invoke(cache.protocol, cache.methodk, x)) != null) impls.put(c, f);
        if (f == null)
            throw new IllegalArgumentException("No implementation of method: " + cache.methodk + " of protocol: #'torvania.datalog/IJoin found for class: " + (x == null ? "nil" : x.getClass().getName()));
        return f.invoke(x, xs, jm, pmx, pmy, predctor);
    }
}
