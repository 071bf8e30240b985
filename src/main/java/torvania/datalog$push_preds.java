package torvania;

import clojure.lang.*;
import java.util.*;

/**
 * (push-preds srcs sched): the steps [clause bound-before] of sched with each predicate clause moved to the first
 * point where all its variables are bound (left in place when there is none); the other steps keep their order.
 */
public final class datalog$push_preds extends AFunction {
    public Object invoke(Object srcs, Object sched) {
        List steps = datalog$create_join_maps.list(sched), others = new ArrayList(), befores = new ArrayList();
        // The starting bound set is the first step's bound-before; an empty sched starts empty.
        Set bound = new HashSet(steps.isEmpty() ? Collections.emptySet() : (Collection) RT.nth(steps.get(0), 1));
        // befores[k] is the bound set before the k-th non-predicate clause; the last entry follows
        // all of them.
        befores.add(PersistentHashSet.create(new ArrayList(bound)));
        for (Object st : steps) {
            Object c = RT.nth(st, 0);
            if (datalog$sched_in_order.kind(c) == datalog$sched_in_order.PRED) continue;
            others.add(c);
            bound.addAll(datalog$sched_in_order.binds(c));
            befores.add(PersistentHashSet.create(new ArrayList(bound)));
        }
        List<List> at = new ArrayList<>();
        for (Object b : befores) at.add(new ArrayList());
        int seen = 0;
        for (Object st : steps) {
            Object c = RT.nth(st, 0);
            if (datalog$sched_in_order.kind(c) != datalog$sched_in_order.PRED) { seen++; continue; }
            Set uses = datalog$sched_in_order.vars(c);
            // k is the first slot where all the predicate's variables are bound; with none it
            // keeps its own slot, seen.
            int k = 0;
            while (k < befores.size() && !((Collection) befores.get(k)).containsAll(uses)) k++;
            at.get(k < befores.size() ? k : seen).add(c);
        }
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        for (int k = 0; k < at.size(); k++) {
            // Example: [[p(?x) #{}] [c1 binds ?x]] gives [[c1 #{}] [p #{?x}]]; each predicate at
            // slot k precedes the k-th other clause.
            for (Object p : at.get(k)) out.conj(RT.vector(p, befores.get(k)));
            if (k < others.size()) out.conj(RT.vector(others.get(k), befores.get(k)));
        }
        return out.persistent();
    }
}
