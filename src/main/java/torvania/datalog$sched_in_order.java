package torvania;

import clojure.lang.*;
import java.util.*;

/**
 * (sched-in-order srcs prog [[hpred & hargs] & body :as rule] init-binds): the rule body as evaluation steps
 * [clause bound-before] in the written order from the bound variables init-binds, then with its predicate clauses
 * moved by push-preds. The static helpers classify clauses: a list is a rule call, a vector starting with a list an
 * expression (a predicate alone, else a function with a binding), any other vector a data pattern.
 */
public final class datalog$sched_in_order extends AFunction {
    static final Var PUSH = RT.var("torvania.datalog", "push-preds");
    static final int DATA = 0, RULE = 1, FN = 2, PRED = 3;

    public Object invoke(Object srcs, Object prog, Object rule, Object initBinds) {
        // bound starts from init-binds and grows as clauses are scheduled.
        Set bound = new HashSet(datalog$create_join_maps.list(initBinds));
        ITransientCollection steps = PersistentVector.EMPTY.asTransient();
        for (ISeq s = RT.next(rule); s != null; s = s.next()) {
            // The bound set is copied before this clause adds its variables, so each step records
            // only what earlier clauses bound.
            steps.conj(RT.vector(s.first(), PersistentHashSet.create(new ArrayList(bound))));
            bound.addAll(binds(s.first()));
        }
        return ((IFn) PUSH.getRawRoot()).invoke(srcs, steps.persistent());
    }

    static int kind(Object c) {
        // Anything but a vector, such as (rule ?x ?y), is a rule call.
        if (!(c instanceof IPersistentVector)) return RULE;
        Object f = RT.nth(c, 0, null);
        // [(f ...)] alone is a predicate and [(f ...) ?out] a function; an empty vector has no
        // first element and counts as a data pattern.
        return f instanceof ISeq || f instanceof IPersistentList ? (RT.count(c) == 1 ? PRED : FN) : DATA;
    }

    /** The variables of a form, in order. */
    static Set vars(Object form) {
        // LinkedHashSet keeps first-appearance order and lists a repeated variable once.
        Set acc = new LinkedHashSet();
        collect(form, acc);
        return acc;
    }

    static void collect(Object form, Set acc) {
        // Only symbols starting with ? count; _ and constants are skipped, and nested sequences
        // are searched.
        if (form instanceof Symbol && ((Symbol) form).getName().startsWith("?")) acc.add(form);
        else if (form instanceof Sequential) for (ISeq s = RT.seq(form); s != null; s = s.next()) collect(s.first(), acc);
    }

    /** The variables clause c binds. */
    static Set binds(Object c) {
        int k = kind(c);
        // A predicate binds nothing, and a function binds only the variables of its binding form,
        // the second element.
        return k == PRED ? new LinkedHashSet() : k == FN ? vars(RT.nth(c, 1)) : vars(c);
    }

    /** The rule predicate a rule call names. */
    static Object pred(Object c) {
        Object f = RT.first(c);
        // A call with a source first, ($src rule ?x), names its second element.
        return f instanceof Symbol && ((Symbol) f).getName().startsWith("$") ? RT.second(c) : f;
    }
}
