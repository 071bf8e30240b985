package torvania;

import clojure.lang.*;
import java.util.*;

/** (project xs xbinds ybinds): the set of xs's tuples (laid out as xbinds) re-laid out as ybinds. */
public final class datalog$project extends AFunction {
    public Object invoke(Object xs, Object xbinds, Object ybinds) {
        List xb = datalog$create_join_maps.list(xbinds), yb = datalog$create_join_maps.list(ybinds);
        int[] idx = new int[yb.size()];
        // idx[i] is the x position of ybinds' i-th variable; one missing from xbinds throws.
        for (int i = 0; i < idx.length; i++)
            if ((idx[i] = xb.indexOf(yb.get(i))) < 0) throw datalog$create_join_maps.unbound(yb.get(i));
        // Tuples that differ only in dropped columns collapse. Example: xbinds [?a ?b], ybinds
        // [?b] on [1 2] and [3 2] give #{[2]}.
        Set out = new HashSet();
        for (Object x : (Iterable) xs) {
            Object[] t = new Object[idx.length];
            // No default: a tuple shorter than xbinds throws.
            for (int i = 0; i < idx.length; i++) t[i] = RT.nth(x, idx[i]);
            out.add(LazilyPersistentVector.createOwning(t));
        }
        return out;
    }
}
