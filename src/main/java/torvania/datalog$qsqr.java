package torvania;

import clojure.lang.*;
import java.util.*;

/**
 * (qsqr db query) / (qsqr db query sched-fn): evaluates a parsed query {:find [?v ...] :in [[binds rel] ...]
 * :where [clause ...] :rules rules :srcs {$name src}} top-down (query-subquery): db is the default source $, the
 * :in relations (tuples for the variables of binds) are joined into the query's input, the where clauses form
 * the body of a rule whose head has the input variables bound, and rules are parsed through rule-cache. Recursive
 * programs are re-evaluated until no new answers appear. Returns the set of :find tuples (vectors).
 */
public final class datalog$qsqr extends AFunction {
    static final Var SCHED = RT.var("torvania.datalog", "sched-in-order"), RULE_CACHE = RT.var("torvania.datalog", "rule-cache"),
            GET = RT.var("torvania.cache", "gcache-get"), UNIT = RT.var("torvania.datalog", "unit-rel"),
            VARIABLE = RT.var("torvania.datalog", "variable?"), CJM = RT.var("torvania.datalog", "create-join-maps"),
            JOIN = RT.var("torvania.datalog", "join-project"), PREP = RT.var("torvania.datalog", "prep-clauses"),
            RECURSIVE = RT.var("torvania.datalog", "recursive?"), EVAL_QUERY = RT.var("torvania.datalog", "eval-query"),
            PROJECT = RT.var("torvania.datalog", "project");
    static final Symbol QUERY = Symbol.intern("torvania.datalog", "query");

    public Object invoke(Object db, Object query) {
        // The default scheduler is sched-in-order.
        return invoke(db, query, SCHED.getRawRoot());
    }

    public Object invoke(Object db, Object query, Object schedFn) {
        Object find = RT.get(query, Keyword.intern("find")), rules = RT.get(query, Keyword.intern("rules"));
        // db is assoc'd after :srcs is read, so it is always $, even when :srcs names a $.
        Object src = RT.assoc(RT.get(query, Keyword.intern("srcs"), PersistentArrayMap.EMPTY), Symbol.intern("$"), db);
        // With no :rules the program starts empty; parsed rules come from rule-cache through
        // gcache-get.
        Object prog = rules == null ? PersistentArrayMap.EMPTY : ((IFn) GET.getRawRoot()).invoke(RULE_CACHE.getRawRoot(), rules);
        Object rel = UNIT.getRawRoot();
        List binds = new ArrayList();
        for (ISeq s = RT.seq(RT.get(query, Keyword.intern("in"))); s != null; s = s.next()) {
            // yb holds each bind position's variable or nil; z extends the variables bound so far
            // with the new ones, each once, in first-seen order.
            List yb = new ArrayList(), z = new ArrayList(binds);
            for (ISeq b = RT.seq(RT.first(s.first())); b != null; b = b.next()) {
                // A non-variable position, such as _, becomes nil and is neither joined nor kept.
                Object v = RT.booleanCast(((IFn) VARIABLE.getRawRoot()).invoke(b.first())) ? b.first() : null;
                yb.add(v);
                if (v != null && !z.contains(v)) z.add(v);
            }
            Object m = ((IFn) CJM.getRawRoot()).invoke(PersistentVector.create(binds), PersistentVector.create(yb), PersistentVector.create(z));
            // A variable already in binds is joined on, and the result has exactly the columns of
            // z. E.g. binds [?a] and new [?a ?b] give z [?a ?b].
            rel = ((IFn) JOIN.getRawRoot()).invoke(rel, RT.second(s.first()), RT.nth(m, 0), RT.nth(m, 1), RT.nth(m, 2), null);
            binds = z;
        }
        // The head lists the input variables, then the :find variables not among them; the
        // adornment marks only the first as bound. E.g. :in [?a ?b] and :find [?b ?c] give head
        // [?a ?b ?c] and [true true false].
        List head = new ArrayList(binds);
        ITransientCollection adorn = PersistentVector.EMPTY.asTransient();
        for (Object v : binds) adorn.conj(Boolean.TRUE);
        for (ISeq s = RT.seq(find); s != null; s = s.next())
            if (!head.contains(s.first())) { head.add(s.first()); adorn.conj(Boolean.FALSE); }
        Object rule = PersistentVector.create(RT.cons(RT.cons(QUERY, RT.seq(head)), RT.seq(((IFn) PREP.getRawRoot()).invoke(RT.get(query, Keyword.intern("where"))))));
        prog = RT.assoc(prog, QUERY, RT.vector(rule));
        Object apred = RT.vector(QUERY, adorn.persistent());
        Set input = new HashSet();
        // Tuples become vectors so that equal tuples of other seq types meet in the set.
        for (Object t : (Iterable) rel) input.add(t instanceof IPersistentVector ? t : PersistentVector.create(RT.seq(t)));
        boolean recursive = RT.booleanCast(((IFn) RECURSIVE.getRawRoot()).invoke(prog, QUERY));
        Map<Object, Map<Object, Set>> ans = new HashMap<>();
        Object res;
        // before starts at -1, below any count, so a recursive program always gets a second pass;
        // it stops when a pass adds no answer to ans.
        for (long before = -1; ; ) {
            // ans carries over between passes; the last map is new on each pass.
            res = ((IFn) EVAL_QUERY.getRawRoot()).invoke(db, prog, apred, input, schedFn, src, ans, new HashMap());
            long total = 0;
            for (Map<Object, Set> a : ans.values()) for (Set t : a.values()) total += t.size();
            if (!recursive || total == before) break;
            before = total;
        }
        // Projection onto :find; the set drops duplicate tuples.
        return PersistentHashSet.create(new ArrayList((Collection) ((IFn) PROJECT.getRawRoot()).invoke(res, PersistentVector.create(head), find)));
    }
}
