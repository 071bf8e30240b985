package torvania;

import clojure.lang.*;

/** ExtRel/extrel for java.util.Map src: its entries as [k v] tuples matching consts. */
public final class datalog$fn__5842 extends AFunction {
    static final Var COLL = RT.var("torvania.datalog", "extrel-coll");

    public Object invoke(Object src, Object consts) {
        // RT.nth reads a Map.Entry by position, so each entry is a two-column tuple.
        return ((IFn) COLL.getRawRoot()).invoke(((java.util.Map) src).entrySet(), consts);
    }
}
