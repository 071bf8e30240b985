package torvania;

import clojure.lang.*;
import java.util.ArrayList;

/** (partv ^long n ^Iterable coll): coll's elements in vectors of n (the last may be shorter), as a seq. */
public final class datalog$partv extends AFunction implements IFn.LOO {
    public Object invoke(Object n, Object coll) {
        return invokePrim(RT.longCast(n), coll);
    }

    /**
     * With n <= 0 the size never equals n, so all elements form one part.
     */
    public Object invokePrim(long n, Object coll) {
        ArrayList parts = new ArrayList();
        ArrayList part = new ArrayList();
        for (Object x : (Iterable) coll) {
            part.add(x);
            if (part.size() == n) { parts.add(PersistentVector.create(part)); part = new ArrayList(); }
        }
        if (!part.isEmpty()) parts.add(PersistentVector.create(part));
        // Example: n 2 over [1 2 3] gives ([1 2] [3]); an empty coll gives nil.
        return RT.seq(parts);
    }
}
