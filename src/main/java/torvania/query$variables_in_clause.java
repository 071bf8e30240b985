/*
 * Gathers the distinct query variables in any form by flattening it with flatten-listy and keeping
 * each element isVar accepts; the result is a persistent set, empty when there are none.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (variables-in-clause clause): the set of ?variables anywhere in clause. */
public final class query$variables_in_clause extends AFunction {
    static final Var FLATTEN = RT.var("torvania.query", "flatten-listy");

    public Object invoke(Object clause) {
        ITransientCollection vs = PersistentHashSet.EMPTY.asTransient();
        // Duplicates collapse in the transient set, so a variable seen twice is returned once.
        for (ISeq s = RT.seq(((IFn) FLATTEN.getRawRoot()).invoke(clause)); s != null; s = s.next())
            if (isVar(s.first())) vs = vs.conj(s.first());
        return vs.persistent();
    }

    /** A ?variable: an unqualified symbol whose name starts with ?. */
    static boolean isVar(Object x) {
        // Qualified symbols such as a/?x are rejected, as are plain symbols like count or _; only
        // a leading ? in the name counts, so ?x and ?foo-bar pass.
        return x instanceof Symbol && ((Symbol) x).getNamespace() == null && ((Symbol) x).getName().startsWith("?");
    }
}
