package torvania;

import clojure.lang.*;

/**
 * (adorned-pred query) / (adorned-pred query bindset): [pred adornment] for a rule call (pred arg ...), the source
 * symbol before pred skipped; the adornment has true for each arg that is bound (a constant or in bindset).
 */
public final class datalog$adorned_pred extends AFunction {
    static final Var SOURCE = RT.var("torvania.datalog", "source?"), VOB = RT.var("torvania.datalog", "variable-or-blank?");

    public Object invoke(Object query) {
        return invoke(query, PersistentHashSet.EMPTY);
    }

    public Object invoke(Object query, Object bindset) {
        ISeq s = RT.seq(query);
        // A leading source symbol is not a predicate argument, so it is dropped before pred is
        // taken as the first element.
        if (RT.booleanCast(((IFn) SOURCE.getRawRoot()).invoke(s.first()))) s = s.next();
        ITransientCollection adorn = PersistentVector.EMPTY.asTransient();
        for (ISeq a = s.next(); a != null; a = a.next())
            adorn.conj(!RT.booleanCast(((IFn) VOB.getRawRoot()).invoke(a.first())) || RT.booleanCast(RT.contains(bindset, a.first())));
        return RT.vector(s.first(), adorn.persistent());
    }
}
