package torvania;

import clojure.lang.AFunction;
import clojure.lang.LazilyPersistentVector;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * (group-fv find-clause group-clause): the variables the engine must return for a query: those of
 * the find clause, then those of the grouping (:with) clause, each once, in order.
 */
public final class query$group_fv extends AFunction {
    public Object invoke(Object findClause, Object groupClause) {
        Set<Object> vs = new LinkedHashSet<>();
        // LinkedHashSet keeps first-seen order and drops repeats. [?a ?b] with [?b ?c] gives [?a
        // ?b ?c]. A nil clause is skipped.
        for (Object v : new Object[] {findClause, groupClause})
            if (v != null) for (Object x : (Iterable<?>) v) vs.add(x);
        return LazilyPersistentVector.create(vs);
    }
}
