package torvania;

import clojure.lang.*;

/** (->FnRel f consts need): a new FnRel. */
public final class datalog$fn__5946$__GT_FnRel extends AFunction {
    public Object invoke(Object f, Object consts, Object need) {
        // Argument order matches the [f consts need] arglists metadata on ->FnRel.
        return new torvania.datalog.FnRel(f, consts, need);
    }
}
