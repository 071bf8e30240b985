package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.LazilyPersistentVector;
import clojure.lang.Numbers;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * (q query srcs): runs a list or map query over srcs, the inputs in :in order (default [$]):
 * database values, collections of tuples, rules (%) and values for binding forms. Parses through
 * query-cache, evaluates with torvania.datalog/qsqr, then projects the find variables (a set of
 * vectors), or, with :with, a bag of them; aggregates group by the other find variables.
 */
public final class query$q extends AFunction {
    /**
     * The vars are resolved once, and each call reads their current root, so a redefined function
     * takes effect without reloading this class.
     */
    static final Var CACHE = RT.var("torvania.query", "query-cache"), GET = RT.var("torvania.cache", "gcache-get"),
            GROUP_FV = RT.var("torvania.query", "group-fv"), GROUP_REL = RT.var("torvania.query", "group-rel"),
            QSQR = RT.var("torvania.datalog", "qsqr");
    static final Keyword FIND = Keyword.intern("find"), WITH = Keyword.intern("with"), WHERE = Keyword.intern("where"),
            RULES = Keyword.intern("rules"), AGGS = Keyword.intern("aggs"),
            SRCS = Keyword.intern("srcs"), KINDS = Keyword.intern("kinds"), SCALAR = Keyword.intern("scalar"),
            TUPLE = Keyword.intern("tuple"), COLL = Keyword.intern("coll"), DB_ERROR = Keyword.intern("db", "error"),
            INVALID = Keyword.intern("db.error", "invalid-query");

    public Object invoke(Object query, Object srcs) {
        IPersistentMap p;
        try {
            // The parsed query comes from the cache, keyed by the query form. Its metadata holds
            // :srcs (the :in names, in order) and :kinds (the binding-form kind for each name).
            p = (IPersistentMap) ((IFn) GET.getRawRoot()).invoke(CACHE.getRawRoot(), query);
        } catch (Exception e) {   // the cache wraps what parse-query throws
            throw Util.sneakyThrow(e.getCause() instanceof ExceptionInfo ? e.getCause() : e);
        }
        IPersistentVector names = (IPersistentVector) RT.meta(p).valAt(SRCS);
        IPersistentMap kinds = (IPersistentMap) RT.meta(p).valAt(KINDS), inputs = PersistentHashMap.EMPTY;
        // Extra srcs past the :in names are ignored; only too few is an error. For example, :in [$
        // ?x] with one src gives "the query takes 2, got 1".
        if (RT.count(srcs) < names.count())
            throw new ExceptionInfo("Too few inputs: the query takes " + names.count() + ", got " + RT.count(srcs),
                    RT.map(DB_ERROR, INVALID));
        // Each :in name maps to its input. Sources (kind nil) stay as they are, and binding forms
        // become collections of tuples.
        for (int i = 0; i < names.count(); i++)
            inputs = inputs.assoc(names.nth(i), relation(kinds.valAt(names.nth(i)), RT.nth(srcs, i)));
        IPersistentVector find = (IPersistentVector) p.valAt(FIND), aggs = (IPersistentVector) p.valAt(AGGS);
        // The engine's tuples are over fv, which group-fv derives from find and :with. Find
        // elements are then located in fv by position.
        IPersistentVector fv = (IPersistentVector) ((IFn) GROUP_FV.getRawRoot()).invoke(find, p.valAt(WITH));
        // Without a $ input the engine gets a nil db.
        List<IPersistentVector> rel = qsqr(inputs.valAt(Symbol.intern("$")), fv, p.valAt(WHERE), inputs);
        int[] cols = new int[find.count()];
        IPersistentVector keyCols = PersistentVector.EMPTY;
        for (int i = 0; i < cols.length; i++) {
            // For find [?b ?a] over fv [?a ?b], cols is {1, 0}.
            cols[i] = ((List<?>) fv).indexOf(find.nth(i));
            // Rows are grouped on the columns of the non-aggregated find elements only.
            if (aggs == null || aggs.nth(i) == null) keyCols = keyCols.cons(cols[i]);
        }
        // The result is a set unless :with is given without aggregates. In that case a vector
        // keeps repeated projections as a bag.
        ITransientCollection out = (p.valAt(WITH) == null || aggs != null ? PersistentHashSet.EMPTY : PersistentVector.EMPTY).asTransient();
        if (aggs == null) {
            // When fv equals find, rows are kept as they are and no copy is made.
            for (IPersistentVector row : rel) out = out.conj(fv.equals(find) ? row : project(row, cols));
            return out.persistent();
        }
        // Each group, a map entry of key to rows, yields exactly one result tuple.
        for (Object g : (Iterable<?>) ((IFn) GROUP_REL.getRawRoot()).invoke(keyCols, rel)) {
            List<?> rows = (List<?>) ((Map.Entry<?, ?>) g).getValue();
            Object[] t = new Object[cols.length];
            for (int i = 0; i < cols.length; i++)
                t[i] = aggs.nth(i) == null ? ((IPersistentVector) rows.get(0)).nth(cols[i])
                        : aggregate(((Keyword) aggs.nth(i)).getName(), rows, cols[i]);
            // createOwning keeps t without copying it, and t is not written after this.
            out = out.conj(LazilyPersistentVector.createOwning(t));
        }
        return out.persistent();
    }

    /**
     * The one call into the engine: (qsqr db {:find fv :where clauses :rules rules :srcs {name value}})
     * where db is the value of $ (nil without one), rules the input bound to % and :srcs every other
     * input by its :in symbol. Returns the engine's distinct tuples (over fv) as vectors.
     */
    static List<IPersistentVector> qsqr(Object db, Object fv, Object where, IPersistentMap inputs) {
        Symbol rules = Symbol.intern("%");
        // % and $ are removed from :srcs because they are passed as :rules and as the db argument.
        Object q = RT.map(FIND, fv, WHERE, where, RULES, inputs.valAt(rules), SRCS, inputs.without(rules).without(Symbol.intern("$")));
        Object res = ((IFn) QSQR.getRawRoot()).invoke(db, q);
        // The LinkedHashSet drops repeated tuples but keeps the engine's order. Tuples that are
        // not vectors are converted.
        Set<IPersistentVector> rel = new LinkedHashSet<>();
        for (ISeq s = RT.seq(res); s != null; s = s.next())
            rel.add(s.first() instanceof IPersistentVector ? (IPersistentVector) s.first() : LazilyPersistentVector.create(s.first()));
        return new ArrayList<>(rel);
    }

    /** An input value as a collection of tuples, after the kind of its binding form (nil: a source, as is). */
    static Object relation(Object kind, Object v) {
        if (kind == null) return v;
        // A scalar v becomes [[v]]: one row with one column.
        if (kind == SCALAR) return RT.vector(RT.vector(v));
        if (kind == TUPLE) return RT.vector(LazilyPersistentVector.create(v));
        IPersistentVector rel = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(v); s != null; s = s.next())
            rel = rel.cons(kind == COLL ? RT.vector(s.first()) : LazilyPersistentVector.create(s.first()));
        return rel;
    }

    static IPersistentVector project(IPersistentVector row, int[] cols) {
        Object[] t = new Object[cols.length];
        for (int i = 0; i < cols.length; i++) t[i] = row.nth(cols[i]);
        return LazilyPersistentVector.createOwning(t);
    }

    static Object aggregate(String op, List<?> rows, int col) {
        // count is the number of rows in the group, not the number of distinct values.
        if (op.equals("count")) return (long) rows.size();
        ITransientCollection distinct = PersistentHashSet.EMPTY.asTransient();
        Object acc = null;
        for (Object r : rows) {
            Object v = ((IPersistentVector) r).nth(col);
            switch (op) {
                case "distinct": distinct = distinct.conj(v); break;
                // Numbers.add follows Clojure's numeric promotion, so longs plus a double give a
                // double.
                case "sum": case "avg": acc = acc == null ? v : Numbers.add(acc, v); break;
                case "min": if (acc == null || Util.compare(v, acc) < 0) acc = v; break;
                // Any op not matched above takes the maximum.
                default: if (acc == null || Util.compare(v, acc) > 0) acc = v; break;
            }
        }
        if (op.equals("distinct")) return distinct.persistent();
        // avg is the sum as a double over the row count: 1 and 2 give 3/2 = 1.5.
        return op.equals("avg") ? (Object) (RT.doubleCast(acc) / rows.size()) : acc;
    }
}
