/*
 * Walks the clauses once into a transient vector, numbering fresh variables with one counter
 * across all rule calls, so names never repeat within a result.
 */
package torvania;

import clojure.lang.*;

/**
 * (lift-consts-from-preds clauses): clauses with each constant argument of a rule call replaced by a fresh variable
 * ?__constN bound just before the call by [(clojure.core/identity constant) ?__constN].
 */
public final class datalog$lift_consts_from_preds extends AFunction {
    static final Var VOB = RT.var("torvania.datalog", "variable-or-blank?"), SOURCE = RT.var("torvania.datalog", "source?");
    static final Symbol IDENTITY = Symbol.intern("clojure.core", "identity");

    public Object invoke(Object clauses) {
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        int n = 0;
        for (ISeq s = RT.seq(clauses); s != null; s = s.next()) {
            Object c = s.first();
            if (datalog$sched_in_order.kind(c) != datalog$sched_in_order.RULE) { out.conj(c); continue; }
            Object[] items = RT.seqToArray(RT.seq(c));
            // If the first item is a source, the rule name sits at index 1 and arguments start at
            // 2; otherwise they start at 1.
            int start = RT.booleanCast(((IFn) SOURCE.getRawRoot()).invoke(items[0])) ? 2 : 1;
            for (int i = start; i < items.length; i++)
                if (!RT.booleanCast(((IFn) VOB.getRawRoot()).invoke(items[i]))) {
                    Symbol v = Symbol.intern("?__const" + n++);
                    // The binding clause is added before the rewritten call; e.g. (r 5 ?x) becomes
                    // [(clojure.core/identity 5) ?__const0] followed by (r ?__const0 ?x).
                    out.conj(RT.vector(RT.list(IDENTITY, items[i]), v));
                    items[i] = v;
                }
            out.conj(PersistentList.create(java.util.Arrays.asList(items)));
        }
        return out.persistent();
    }
}
