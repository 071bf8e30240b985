package torvania;

import clojure.lang.*;

/** (defonce ^:private index-orders {...}): the datom positions (E A V T) of each index in its sort order. */
public final class datalog$fn__5701 extends AFunction {
    public Object invoke() {
        Var v = RT.var("torvania.datalog", "index-orders");
        if (v.hasRoot()) return null;
        v.setMeta(RT.map(Keyword.intern("private"), Boolean.TRUE));
        // Example: avet [1 2 0 3] sorts by A, then V, then E, then T.
        v.bindRoot(RT.map(Keyword.intern("eavt"), RT.vector(0L, 1L, 2L, 3L), Keyword.intern("aevt"), RT.vector(1L, 0L, 2L, 3L),
                Keyword.intern("avet"), RT.vector(1L, 2L, 0L, 3L), Keyword.intern("raet"), RT.vector(2L, 1L, 0L, 3L)));
        return v;
    }
}
