package torvania;

import clojure.lang.*;
import java.util.*;

/**
 * (eval-rule db prog [head & body :as rule] [pred adorn :as apred] inrel sched-fn src ans ins): the head tuples the
 * rule derives for the inputs inrel (values of the head args adorn marks bound). The body is scheduled by
 * (sched-fn src prog rule bound-vars) and evaluated clause by clause with eval-clause, each step keeping only the
 * variables still needed; predicates that can run right after a clause are folded into its join as the predctor,
 * those bound from the start filter the inputs.
 */
public final class datalog$eval_rule extends AFunction {
    static final Var VARIABLE = RT.var("torvania.datalog", "variable?"), EVAL_CLAUSE = RT.var("torvania.datalog", "eval-clause"),
            COMPILE = RT.var("torvania.datalog", "compile-expr-clause"), PROJECT = RT.var("torvania.datalog", "project"),
            CANCEL = RT.var("torvania.datalog", "maybe-cancel");
    static final Symbol DEFAULT = Symbol.intern("$");

    public Object invoke(Object db, Object prog, Object rule, Object apred, Object inrel, Object schedFn, Object src, Object ans, Object ins) {
        Object head = RT.first(rule), adorn = RT.nth(apred, 1);
        List hargs = datalog$create_join_maps.list(RT.next(head)), binds = new ArrayList();
        List<int[]> same = new ArrayList<>(); // input positions that must be equal (a repeated head variable)
        Map<Integer, Object> fixed = new HashMap<>(); // input positions that must equal a constant head arg
        List<Integer> cols = new ArrayList<>();
        // p counts only bound head positions, which is the column within an input tuple.
        for (int i = 0, p = 0; i < hargs.size(); i++) {
            if (!RT.booleanCast(RT.nth(adorn, i))) continue;
            Object a = hargs.get(i);
            // A blank in a bound position accepts any input value.
            if (!RT.booleanCast(((IFn) VARIABLE.getRawRoot()).invoke(a))) { if (!Symbol.intern("_").equals(a)) fixed.put(p, a); }
            else if (binds.contains(a)) same.add(new int[]{p, cols.get(binds.indexOf(a))});
            else { binds.add(a); cols.add(p); }
            p++;
        }
        Collection rel = new ArrayList();
        for (Object t : (Iterable) inrel) {
            boolean ok = true;
            for (int[] s : same) ok &= Util.equiv(RT.nth(t, s[0]), RT.nth(t, s[1]));
            for (Map.Entry<Integer, Object> e : fixed.entrySet()) ok &= Util.equiv(RT.nth(t, e.getKey()), e.getValue());
            Object[] r = new Object[cols.size()];
            for (int i = 0; i < r.length; i++) r[i] = RT.nth(t, cols.get(i));
            // Accepted inputs are narrowed to one column per distinct bound variable, laid out as
            // binds.
            if (ok) rel.add(LazilyPersistentVector.createOwning(r));
        }
        // Compiled expressions see the current db as $.
        Object srcs = RT.assoc(src, DEFAULT, db);
        List steps = datalog$create_join_maps.list(((IFn) schedFn).invoke(src, prog, rule, PersistentHashSet.create(binds)));
        List clauses = new ArrayList();
        for (Object st : steps) clauses.add(RT.first(st));
        int n = clauses.size(), i = 0;
        IFn compile = (IFn) COMPILE.getRawRoot();
        List<IFn> lead = new ArrayList<>();
        // Leading predicates whose variables are all bound filter the inputs once, before any
        // join.
        for (; i < n && isPred(clauses.get(i)) && binds.containsAll(datalog$sched_in_order.vars(clauses.get(i))); i++)
            lead.add((IFn) compile.invoke(srcs, PersistentVector.create(binds), RT.first(clauses.get(i)), null, null));
        if (!lead.isEmpty()) {
            Collection kept = new ArrayList();
            for (Object t : rel) if (new datalog$eval_rule$predctor(lead.toArray(new IFn[0])).invoke(t) != null) kept.add(t);
            rel = kept;
        }
        // An empty relation ends the body early, and the rule then derives nothing.
        while (i < n && !rel.isEmpty()) {
            ((IFn) CANCEL.getRawRoot()).invoke();
            Object c = clauses.get(i);
            Set nb = new LinkedHashSet(binds);
            nb.addAll(datalog$sched_in_order.binds(c));
            int j = i + 1;
            // Later predicates whose variables this clause completes run inside its join. A
            // predicate clause takes none.
            if (!isPred(c)) while (j < n && isPred(clauses.get(j)) && nb.containsAll(datalog$sched_in_order.vars(clauses.get(j)))) j++;
            Set needed = datalog$sched_in_order.vars(head);
            // A variable survives this step only if the head or a later clause uses it.
            for (int k = i + 1; k < n; k++) needed.addAll(datalog$sched_in_order.vars(clauses.get(k)));
            List next = new ArrayList();
            for (Object v : nb) if (needed.contains(v)) next.add(v);
            IPersistentVector nextv = PersistentVector.create(next);
            IFn[] preds = new IFn[j - i - 1];
            // The folded predicates are compiled against next-binds, the layout of the join's
            // output.
            for (int k = 0; k < preds.length; k++) preds[k] = (IFn) compile.invoke(srcs, nextv, RT.first(clauses.get(i + 1 + k)), null, null);
            Object r = ((IFn) EVAL_CLAUSE.getRawRoot()).invoke(db, prog, c, preds.length == 0 ? null : new datalog$eval_rule$predctor(preds),
                    rel, PersistentVector.create(binds), nextv, schedFn, src, ans, ins);
            // A non-Collection result is realized, so isEmpty and iteration work on it.
            rel = r instanceof Collection ? (Collection) r : datalog$fn__5801.realize(r);
            binds = next;
            i = j;
        }
        if (rel.isEmpty()) return PersistentHashSet.EMPTY;
        // The final tuples are projected from binds to the order of the head args.
        return ((IFn) PROJECT.getRawRoot()).invoke(rel, PersistentVector.create(binds), PersistentVector.create(hargs));
    }

    static boolean isPred(Object c) {
        return datalog$sched_in_order.kind(c) == datalog$sched_in_order.PRED;
    }
}
