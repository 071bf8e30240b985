/*
 * Reads the x-side join key from a tuple, using the x column numbers that bindings stores at y
 * positions.
 */
package torvania;

import clojure.lang.*;

/** The key fn hashxf returns. */
public final class datalog$hashxf$key extends AFunction {
    final Object[] b;
    final int[] cols;

    datalog$hashxf$key(Object[] b) {
        this.b = b;
        int n = 0;
        for (Object o : b) if (o != null) n++;
        cols = new int[n];
        for (int i = 0, k = 0; i < b.length; i++) if (b[i] != null) cols[k++] = i;
    }

    public Object invoke(Object t) {
        // A single joined column returns the bare value, so it equals hashyf's single-column key;
        // e.g. b = [nil 2] reads t's column 2.
        if (cols.length == 1) return RT.nth(t, ((Number) b[cols[0]]).intValue(), null);
        Object[] k = new Object[cols.length];
        for (int i = 0; i < k.length; i++) k[i] = RT.nth(t, ((Number) b[cols[i]]).intValue(), null);
        return LazilyPersistentVector.createOwning(k);
    }
}
