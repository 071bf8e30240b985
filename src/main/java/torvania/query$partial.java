/*
 * Fixed arguments are copied into an array once, and every call of the result prepends them to its
 * own arguments before applying f.
 */
package torvania;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;

/** torvania.query's copy of clojure.core/partial: f with its first arguments fixed. */
public final class query$partial extends RestFn {
    /**
     * Calls with more than four arguments (f plus three) reach doInvoke, with the extra ones as a
     * seq.
     */
    public int getRequiredArity() {
        return 4;
    }

    /**
     * With nothing to fix, f itself comes back, not a wrapper.
     */
    public Object invoke(Object f) {
        return f;
    }

    public Object invoke(Object f, Object a1) {
        return bind(f, RT.list(a1));
    }

    public Object invoke(Object f, Object a1, Object a2) {
        return bind(f, RT.list(a1, a2));
    }

    public Object invoke(Object f, Object a1, Object a2, Object a3) {
        return bind(f, RT.list(a1, a2, a3));
    }

    protected Object doInvoke(Object f, Object a1, Object a2, Object a3, Object more) {
        return bind(f, RT.listStar(a1, a2, a3, (ISeq) more));
    }

    static IFn bind(Object f, ISeq fixed) {
        Object[] head = RT.seqToArray(fixed);
        return new RestFn() {
            public int getRequiredArity() {
                return 0;
            }

            protected Object doInvoke(Object args) {
                ISeq all = (ISeq) args;
                // Consing from the last fixed argument backward keeps their order: head [a b] with
                // args (c) gives (a b c). With no call arguments, args is null and the list holds
                // head alone.
                for (int i = head.length - 1; i >= 0; i--) all = RT.cons(head[i], all);
                return ((IFn) f).applyTo(all);
            }
        };
    }
}
