package torvania;

import clojure.lang.*;

/** (prep-clauses clauses): where-clauses as a vector of vectors (patterns, expressions) and lists (rule calls), constants lifted out of rule calls. */
public final class datalog$prep_clauses extends AFunction {
    static final Var LIFT = RT.var("torvania.datalog", "lift-consts-from-preds");

    public Object invoke(Object clauses) {
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        for (ISeq s = RT.seq(clauses); s != null; s = s.next()) {
            Object c = s.first();
            // Vectors pass as is; other non-empty sequentials become lists; anything else,
            // including empty lists, throws.
            if (c instanceof IPersistentVector) out.conj(c);
            else if (c instanceof Sequential && RT.seq(c) != null) out.conj(PersistentList.create(datalog$create_join_maps.list(c)));
            else throw datalog$expr_clause.invalid("Invalid clause: ", c);
        }
        // Lifting runs last, on the normalized vector, where rule calls are lists.
        return ((IFn) LIFT.getRawRoot()).invoke(out.persistent());
    }
}
