package torvania;

import clojure.lang.*;

/** The predctor of a clause repeating a variable: the columns of each pair agree, then the clause's own predctor. */
public final class datalog$eval_clause$same extends AFunction {
    final int[][] pairs;
    final IFn predctor;

    datalog$eval_clause$same(int[][] pairs, IFn predctor) {
        this.pairs = pairs;
        this.predctor = predctor;
    }

    public Object invoke(Object arr) {
        Object[] a = (Object[]) arr;
        // Each pair is [first occurrence, renamed repeat]. A mismatch drops the tuple before
        // predctor runs.
        for (int[] p : pairs) if (!Util.equiv(a[p[0]], a[p[1]])) return null;
        return predctor == null ? LazilyPersistentVector.createOwning(a) : predctor.invoke(a);
    }
}
