/*
 * Reads the y-side join key: the tuple's own columns wherever bindings is non-null, in hashxf's
 * order.
 */
package torvania;

import clojure.lang.*;

/** The key fn hashyf returns. */
public final class datalog$hashyf$key extends AFunction {
    final int[] cols;

    datalog$hashyf$key(Object[] b) {
        int n = 0;
        for (Object o : b) if (o != null) n++;
        cols = new int[n];
        for (int i = 0, k = 0; i < b.length; i++) if (b[i] != null) cols[k++] = i;
    }

    public Object invoke(Object t) {
        // E.g. bindings [nil 2] gives cols [1], so the key is t's column 1, returned unwrapped
        // like hashxf's.
        if (cols.length == 1) return RT.nth(t, cols[0], null);
        Object[] k = new Object[cols.length];
        for (int i = 0; i < k.length; i++) k[i] = RT.nth(t, cols[i], null);
        return LazilyPersistentVector.createOwning(k);
    }
}
