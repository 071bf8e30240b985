package torvania;

import clojure.lang.*;

/**
 * (recursive? prog pred) / (recursive? prog pred seen): whether evaluating pred with the rule map prog meets a
 * cycle of rule calls, i.e. reaches a predicate already on the path seen.
 */
public final class datalog$recursive_QMARK_ extends AFunction {
    public Object invoke(Object prog, Object pred) {
        return invoke(prog, pred, PersistentHashSet.EMPTY);
    }

    public Object invoke(Object prog, Object pred, Object seen) {
        // Meeting a predicate already on this path is a cycle.
        if (RT.booleanCast(RT.contains(seen, pred))) return Boolean.TRUE;
        // The path is persistent and grows per branch, so two sibling calls to one predicate are
        // not a cycle.
        Object path = RT.conj((IPersistentCollection) seen, pred);
        // Each r.first() is a rule [head & body]; RT.next skips the head.
        for (ISeq r = RT.seq(RT.get(prog, pred)); r != null; r = r.next())
            for (ISeq c = RT.next(r.first()); c != null; c = c.next())
                if (datalog$sched_in_order.kind(c.first()) == datalog$sched_in_order.RULE) {
                    Object p = datalog$sched_in_order.pred(c.first());
                    // Calls to predicates that have no rules in prog are not followed.
                    if (RT.booleanCast(RT.contains(prog, p)) && RT.booleanCast(invoke(prog, p, path))) return Boolean.TRUE;
                }
        return Boolean.FALSE;
    }
}
