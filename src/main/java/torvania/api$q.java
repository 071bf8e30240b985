package torvania;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** (q query & inputs): runs a datalog query over inputs (databases, collections, scalars, rules). */
public final class api$q extends RestFn {
    static final Var Q = RT.var("torvania.query", "q");

    public int getRequiredArity() {
        return 1;
    }

    /**
     * inputs is the ISeq of every argument after query, or nil when there are none. It is passed
     * whole, not spread.
     */
    protected Object doInvoke(Object query, Object inputs) {
        return ((IFn) Q.getRawRoot()).invoke(query, inputs);
    }
}
