package torvania;

import clojure.lang.*;

/** (max-t datoms): the highest t of the datoms' transactions (the low 42 bits of their tx), nil for none. */
public final class backup$max_t extends AFunction {
    public Object invoke(Object datoms) {
        Long max = null;
        for (ISeq s = RT.seq(datoms); s != null; s = s.next()) {
            // t is the low 42 bits of tx, with the bits above masked off. A tx of (3 << 42) | 1000
            // gives t 1000.
            long t = ((Datom) s.first()).tx & ((1L << 42) - 1);
            if (max == null || t > max) max = t;
        }
        return max;
    }
}
