package torvania;

import clojure.lang.*;
import java.util.ArrayList;

/** The rows of fnrel's FnRel for a bound tuple: its args followed by each binding row, agreeing with bound outputs. */
public final class datalog$fnrel$rows extends AFunction {
    final IFn call;
    final int nargs, nouts;

    datalog$fnrel$rows(IFn call, int nargs, int nouts) {
        this.call = call;
        this.nargs = nargs;
        this.nouts = nouts;
    }

    public Object invoke(Object bound) {
        ArrayList out = new ArrayList();
        // The label lets a mismatch in any output column drop the whole row.
        next:
        for (Object r : (Iterable) call.invoke(bound)) {
            // Example: 2 args and 1 output give rows [a0 a1 r0].
            Object[] row = new Object[nargs + nouts];
            for (int i = 0; i < row.length; i++) {
                // Arg columns copy bound; output columns take the result's values, nil when it is
                // short.
                row[i] = i < nargs ? RT.nth(bound, i) : RT.nth(r, i - nargs, null);
                Object b = RT.nth(bound, i, null);
                // A non-nil bound output must equal the produced value; nil leaves it free.
                if (i >= nargs && b != null && !Util.equiv(b, row[i])) continue next;
            }
            out.add(LazilyPersistentVector.createOwning(row));
        }
        return out;
    }
}
