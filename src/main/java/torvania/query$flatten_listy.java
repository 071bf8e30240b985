package torvania;

import clojure.lang.AFunction;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Sequential;

/** (flatten-listy x): the leaves of x, a vector; lists, vectors and seqs are opened, anything else is a leaf. */
public final class query$flatten_listy extends AFunction {
    public Object invoke(Object x) {
        return flatten(x, PersistentVector.EMPTY);
    }

    static IPersistentVector flatten(Object x, IPersistentVector out) {
        // Sets, maps, strings and nil are not Sequential, so they count as leaves. [a (b [c])
        // #{d}] gives [a b c #{d}].
        if (!(x instanceof Sequential)) return out.cons(x);
        for (ISeq s = RT.seq(x); s != null; s = s.next()) out = flatten(s.first(), out);
        return out;
    }
}
