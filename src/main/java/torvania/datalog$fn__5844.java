package torvania;

import clojure.lang.*;

/** ExtRel/extrel for torvania.db.Db src: the DbRel of the data pattern's constants. */
public final class datalog$fn__5844 extends AFunction {
    static final Var DBREL = RT.var("torvania.datalog", "dbrel");

    public Object invoke(Object src, Object consts) {
        // A Db source yields a DbRel; its datoms are read by the DbRel join methods.
        return ((IFn) DBREL.getRawRoot()).invoke(src, consts);
    }
}
