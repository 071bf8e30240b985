package torvania;

import clojure.lang.*;
import java.util.*;

/**
 * (eval-query db prog [pred adorn :as apred] ^Set input sched-fn src ans ^Map ins): the answers (head tuples) of the
 * adorned predicate for the input tuples (values of the bound args). ins maps each apred to the inputs already
 * evaluated and ans to its answers so far, by input: only new inputs run the rules (eval-rule), a recursive call on
 * seen inputs gets the answers known, and qsqr repeats the evaluation until the answers stop growing.
 */
public final class datalog$eval_query extends AFunction {
    static final Var EVAL_RULE = RT.var("torvania.datalog", "eval-rule"), CANCEL = RT.var("torvania.datalog", "maybe-cancel");

    public Object invoke(Object db, Object prog, Object apred, Object input, Object schedFn, Object src, Object ans, Object ins) {
        ((IFn) CANCEL.getRawRoot()).invoke();
        Object pred = RT.nth(apred, 0), adorn = RT.nth(apred, 1), rules = RT.get(prog, pred);
        if (rules == null) throw datalog$expr_clause.invalid("Unknown rule: ", pred);
        // ins and ans must be mutable java.util.Maps shared by the whole evaluation.
        Set seen = (Set) ((Map) ins).computeIfAbsent(apred, k -> new HashSet());
        Map<Object, Set> table = (Map) ((Map) ans).computeIfAbsent(apred, k -> new HashMap());
        Set fresh = new HashSet((Set) input);
        fresh.removeAll(seen);
        // Inputs are marked seen before the rules run, so a recursive call on the same input
        // returns the answers known so far instead of looping.
        seen.addAll(fresh);
        List<Integer> bpos = new ArrayList<>();
        for (int i = 0; i < RT.count(adorn); i++) if (RT.booleanCast(RT.nth(adorn, i))) bpos.add(i);
        if (!fresh.isEmpty())
            for (ISeq r = RT.seq(rules); r != null; r = r.next())
                for (Object t : (Iterable) ((IFn) EVAL_RULE.getRawRoot()).invoke(db, prog, r.first(), apred, fresh, schedFn, src, ans, ins)) {
                    Object[] k = new Object[bpos.size()];
                    for (int i = 0; i < k.length; i++) k[i] = RT.nth(t, bpos.get(i));
                    // Answers are filed by their bound-position values, the shape of an input.
                    // Example: with adorn [true false], answer [1 2] goes under [1].
                    table.computeIfAbsent(LazilyPersistentVector.createOwning(k), x -> new HashSet()).add(t);
                }
        List out = new ArrayList();
        // Every input reads the table, fresh or seen. An input with no answers adds nothing.
        for (Object k : (Set) input) if (table.containsKey(k)) out.addAll(table.get(k));
        return out;
    }
}
