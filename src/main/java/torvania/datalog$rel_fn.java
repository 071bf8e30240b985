package torvania;

import clojure.lang.*;

/**
 * (rel-fn f): a source whose relation f computes: for a data pattern on it, f is called with each bound tuple
 * (constants and joined values, nil where free) and returns tuples; those agreeing with the bound values are kept.
 */
public final class datalog$rel_fn extends AFunction {
    public Object invoke(Object f) {
        // f is cast to IFn here, so a non-function fails on creation, not on first query.
        return new datalog$rel_fn$reify((IFn) f);
    }
}
