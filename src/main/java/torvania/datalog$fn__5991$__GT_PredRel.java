package torvania;

import clojure.lang.*;

/** (->PredRel f consts need): a new PredRel. */
public final class datalog$fn__5991$__GT_PredRel extends AFunction {
    public Object invoke(Object f, Object consts, Object need) {
        // Argument order matches the [f consts need] arglists metadata on ->PredRel.
        return new torvania.datalog.PredRel(f, consts, need);
    }
}
