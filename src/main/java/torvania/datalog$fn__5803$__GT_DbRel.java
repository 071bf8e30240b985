package torvania;

import clojure.lang.*;

/** (->DbRel db consts): a new DbRel. */
public final class datalog$fn__5803$__GT_DbRel extends AFunction {
    public Object invoke(Object db, Object consts) {
        // Argument order matches the [db consts] arglists metadata set on ->DbRel.
        return new torvania.datalog.DbRel(db, consts);
    }
}
