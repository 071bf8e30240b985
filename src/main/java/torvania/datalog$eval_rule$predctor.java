package torvania;

import clojure.lang.*;

/** A predctor: the tuple of an array (laid out as the join's output) when every predicate holds on it, else nil. */
public final class datalog$eval_rule$predctor extends AFunction {
    final IFn[] preds;

    datalog$eval_rule$predctor(IFn[] preds) {
        this.preds = preds;
    }

    public Object invoke(Object arr) {
        // The predicates run in order and stop at the first false one.
        for (IFn p : preds) if (!RT.booleanCast(p.invoke(arr))) return null;
        // A tuple that is not an array is returned as it is.
        return arr instanceof Object[] ? LazilyPersistentVector.createOwning((Object[]) arr) : arr;
    }
}
