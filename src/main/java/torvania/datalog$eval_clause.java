package torvania;

import clojure.lang.*;
import java.util.*;

/**
 * (eval-clause db prog clause predctor inrel inbinds next-binds sched-fn src ans ins): inrel (laid out as inbinds)
 * joined with the relation of clause, projected to next-binds through predctor. The clause's relation is: for a
 * data pattern [$src? e a v ...], (extrel source consts) of its source ($ or none: db, else from the map src); for a
 * rule call ($src? pred arg ...), the answers of the adorned pred for the bound args of inrel (eval-query, with
 * the tables ans and ins); for [(f arg ...) binding] and [(pred arg ...)], the fnrel / predrel of the expression.
 */
public final class datalog$eval_clause extends AFunction {
    static final Var VARIABLE = RT.var("torvania.datalog", "variable?"), VOB = RT.var("torvania.datalog", "variable-or-blank?"),
            SOURCE = RT.var("torvania.datalog", "source?"), EXTREL = RT.var("torvania.datalog", "extrel"),
            ADORNED = RT.var("torvania.datalog", "adorned-pred"), EVAL_QUERY = RT.var("torvania.datalog", "eval-query"),
            EXPR = RT.var("torvania.datalog", "expr-clause"), FNREL = RT.var("torvania.datalog", "fnrel"),
            PREDREL = RT.var("torvania.datalog", "predrel"), CJM = RT.var("torvania.datalog", "create-join-maps"),
            JOIN = RT.var("torvania.datalog", "join-project"), PROJECT = RT.var("torvania.datalog", "project");
    static final Symbol DEFAULT = Symbol.intern("$");

    public Object invoke(Object db, Object prog, Object clause, Object predctor, Object inrel, Object inbinds, Object nextBinds,
                         Object schedFn, Object src, Object ans, Object ins) {
        // With no input tuples nothing can join, so the clause is not evaluated.
        if (RT.count(inrel) == 0) return PersistentHashSet.EMPTY;
        int kind = datalog$sched_in_order.kind(clause);
        Object y;
        ITransientCollection yb = PersistentVector.EMPTY.asTransient();
        if (kind == datalog$sched_in_order.DATA || kind == datalog$sched_in_order.RULE) {
            Object[] items = RT.seqToArray(RT.seq(clause));
            // The source symbol is optional. When present, the clause's arguments start one
            // element later.
            int start = is(SOURCE, items[0]) ? 1 : 0;
            Object source = start == 1 ? source(items[0], db, src) : db;
            // A rule call also skips its predicate name.
            int from = kind == datalog$sched_in_order.RULE ? start + 1 : start;
            // yb has one entry per clause arg: the variable, or nil for constants and blanks.
            for (int i = from; i < items.length; i++) yb.conj(is(VARIABLE, items[i]) ? items[i] : null);
            if (kind == datalog$sched_in_order.DATA) {
                Object[] consts = new Object[items.length - from];
                // Variables and blanks become nil, meaning free, in extrel's consts.
                for (int i = from; i < items.length; i++) consts[i - from] = is(VOB, items[i]) ? null : items[i];
                y = ((IFn) EXTREL.getRawRoot()).invoke(source, LazilyPersistentVector.createOwning(consts));
            } else {
                Object apred = ((IFn) ADORNED.getRawRoot()).invoke(RT.seq(Arrays.asList(items).subList(start, items.length)),
                        PersistentHashSet.create(datalog$create_join_maps.list(inbinds)));
                Object key = start == 1 ? items[0] : keyOf(db, src);
                // A non-default source key is added to apred, so answers of one pred over
                // different sources are tabled apart.
                if (!DEFAULT.equals(key)) apred = RT.conj((IPersistentVector) apred, key);
                List ib = datalog$create_join_maps.list(inbinds);
                Object adorn = RT.nth(apred, 1);
                Set input = new HashSet();
                // Each input tuple becomes its bound-arg values in arg order, matching the
                // adornment. Duplicates collapse in the set.
                for (Object x : (Iterable) inrel) {
                    ArrayList k = new ArrayList();
                    for (int i = from; i < items.length; i++)
                        if (RT.booleanCast(RT.nth(adorn, i - from)))
                            k.add(is(VARIABLE, items[i]) ? RT.nth(x, ib.indexOf(items[i])) : items[i]);
                    input.add(PersistentVector.create(k));
                }
                y = ((IFn) EVAL_QUERY.getRawRoot()).invoke(source, prog, apred, input, schedFn, src, ans, ins);
            }
        } else {
            Object emap = ((IFn) EXPR.getRawRoot()).invoke(clause);
            ArrayList consts = new ArrayList();
            for (ISeq s = RT.seq(RT.get(emap, Keyword.intern("args"))); s != null; s = s.next()) {
                Object a = s.first();
                yb.conj(is(VARIABLE, a) ? a : null);
                // Free args are nil. A non-default source symbol is replaced by its source, while
                // $ stays a symbol.
                consts.add(is(VOB, a) ? null : is(SOURCE, a) && !DEFAULT.equals(a) ? source(a, db, src) : a);
            }
            // Output columns follow the args and are nil, since the function fills them.
            for (ISeq s = RT.seq(RT.get(emap, Keyword.intern("outs"))); s != null; s = s.next()) { yb.conj(s.first()); consts.add(null); }
            y = ((IFn) (kind == datalog$sched_in_order.FN ? FNREL : PREDREL).getRawRoot()).invoke(db, emap, PersistentVector.create(consts));
        }
        // a variable the clause repeats and inrel does not bind: later columns get fresh variables that must agree
        List ib = datalog$create_join_maps.list(inbinds), ybl = new ArrayList(datalog$create_join_maps.list(yb.persistent())),
                z = new ArrayList(datalog$create_join_maps.list(nextBinds));
        List<int[]> same = new ArrayList<>();
        for (int i = 0; i < ybl.size(); i++) {
            Object v = ybl.get(i);
            // This skips nils, variables inrel binds (those join instead), and first occurrences.
            if (v == null || ib.contains(v) || ybl.indexOf(v) == i) continue;
            if (!z.contains(v)) z.add(v);
            // Renaming the repeat keeps create-join-maps from treating it as one column. The
            // column index makes the name unique.
            ybl.set(i, Symbol.intern("?__dup" + i));
            z.add(ybl.get(i));
            // Example: ybl [?x ?x] with ?x free gives ybl [?x ?__dup1], z [?x ?__dup1] and same
            // [[0 1]].
            same.add(new int[]{z.indexOf(v), z.size() - 1});
        }
        Object m = ((IFn) CJM.getRawRoot()).invoke(inbinds, PersistentVector.create(ybl), PersistentVector.create(z));
        // Without repeats the join projects straight to next-binds.
        if (same.isEmpty()) return ((IFn) JOIN.getRawRoot()).invoke(inrel, y, RT.nth(m, 0), RT.nth(m, 1), RT.nth(m, 2), predctor);
        Object r = ((IFn) JOIN.getRawRoot()).invoke(inrel, y, RT.nth(m, 0), RT.nth(m, 1), RT.nth(m, 2),
                new datalog$eval_clause$same(same.toArray(new int[0][]), (IFn) predctor));
        // With repeats the join emits the z layout, extra columns included, so a projection to
        // next-binds follows.
        return ((IFn) PROJECT.getRawRoot()).invoke(r, PersistentVector.create(z), nextBinds);
    }

    static boolean is(Var pred, Object x) {
        return RT.booleanCast(((IFn) pred.getRawRoot()).invoke(x));
    }

    /** The source a symbol names: $ is the current default source db, others come from src. */
    static Object source(Object sym, Object db, Object src) {
        // $ always means the current db, whatever src holds under $.
        if (DEFAULT.equals(sym)) return db;
        if (!RT.booleanCast(RT.contains(src, sym))) throw datalog$expr_clause.invalid("Unknown source: ", sym);
        return RT.get(src, sym);
    }

    /** The symbol under which src holds db ($ unless a rule was called on another source). */
    static Object keyOf(Object db, Object src) {
        // Identity, not equality, picks the key. $ wins when it holds db and is also the fallback.
        if (RT.get(src, DEFAULT) == db) return DEFAULT;
        for (ISeq s = RT.seq(src); s != null; s = s.next())
            if (((Map.Entry) s.first()).getValue() == db) return ((Map.Entry) s.first()).getKey();
        return DEFAULT;
    }
}
