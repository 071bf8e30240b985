package torvania;

import clojure.lang.*;

/** ExtRel/extrel for java.util.Collection src: the tuples matching consts. */
public final class datalog$fn__5840 extends AFunction {
    static final Var COLL = RT.var("torvania.datalog", "extrel-coll");

    public Object invoke(Object src, Object consts) {
        // Collections pass straight through; Maps and other sources are converted first.
        return ((IFn) COLL.getRawRoot()).invoke(src, consts);
    }
}
