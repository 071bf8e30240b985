/*
 * Checks a tuple against the non-null entries of a bindings array, precomputed as parallel column
 * and value arrays.
 */
package torvania;

import clojure.lang.*;

/** The predicate matchf returns. */
public final class datalog$matchf$match extends AFunction {
    final int[] cols;
    final Object[] vals;

    datalog$matchf$match(Object[] b) {
        int n = 0;
        for (Object o : b) if (o != null) n++;
        cols = new int[n];
        vals = new Object[n];
        for (int i = 0, k = 0; i < b.length; i++) if (b[i] != null) { cols[k] = i; vals[k++] = b[i]; }
    }

    public Object invoke(Object t) {
        // Compares with Util.equiv and stops at the first mismatch; with no bound columns, every
        // tuple matches.
        for (int i = 0; i < cols.length; i++) if (!Util.equiv(RT.nth(t, cols[i], null), vals[i])) return Boolean.FALSE;
        return Boolean.TRUE;
    }
}
