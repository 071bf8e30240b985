package torvania;

import clojure.lang.*;

/**
 * (expr-clause [call binds xtra :as clause]): the parts of an expression clause [(f arg ...) binding?] as a map:
 * :clause, :call, :fn (f resolved), :args, :binds, :bind-type (nil for a predicate, :scalar ?x, :tuple [?a ?b],
 * :coll [?x ...], :rel [[?a ?b]]) and :outs, the variables the binding form binds in order (nil for _).
 */
public final class datalog$expr_clause extends AFunction {
    static final Var VARIABLE = RT.var("torvania.datalog", "variable?"), REQUIRING = RT.var("clojure.core", "requiring-resolve");
    static final Keyword ERR = Keyword.intern("db", "error"), INVALID = Keyword.intern("db.error", "invalid-query");

    public Object invoke(Object clause) {
        Object call = RT.nth(clause, 0, null), binds = RT.nth(clause, 1, null);
        // The call must be a list, and at most one binding may follow it.
        if (!(call instanceof ISeq || call instanceof IPersistentList) || RT.count(clause) > 2) throw invalid("Invalid expression clause: ", clause);
        Object type = null, outs = PersistentVector.EMPTY;
        // A bare symbol is a scalar binding.
        if (binds instanceof Symbol) { type = Keyword.intern("scalar"); outs = RT.vector(binds); }
        else if (binds instanceof IPersistentVector && RT.count(binds) > 0) {
            Object first = RT.nth(binds, 0);
            // Only a two-element vector ending in ... is a collection binding.
            if (RT.count(binds) == 2 && Symbol.intern("...").equals(RT.nth(binds, 1))) { type = Keyword.intern("coll"); outs = RT.vector(first); }
            else if (first instanceof IPersistentVector) { type = Keyword.intern("rel"); outs = first; }
            else { type = Keyword.intern("tuple"); outs = binds; }
        } else if (binds != null) throw invalid("Invalid binding form: ", binds);
        ITransientCollection vars = PersistentVector.EMPTY.asTransient();
        for (ISeq s = RT.seq(outs); s != null; s = s.next())
            vars.conj(RT.booleanCast(((IFn) VARIABLE.getRawRoot()).invoke(s.first())) ? s.first() : null);
        return RT.map(Keyword.intern("clause"), clause, Keyword.intern("call"), call, Keyword.intern("fn"), resolveFn(RT.first(call)),
                Keyword.intern("args"), PersistentVector.create(RT.next(call)), Keyword.intern("binds"), binds,
                Keyword.intern("bind-type"), type, Keyword.intern("outs"), vars.persistent());
    }

    static ExceptionInfo invalid(String msg, Object x) {
        // The message prints x, and the ex-data holds only the error kind.
        return new ExceptionInfo(msg + RT.printString(x), RT.map(ERR, INVALID));
    }

    /** A function symbol resolved: qualified ones (and fulltext, torvania.fulltext's) through requiring-resolve, others in clojure.core. */
    static IFn resolveFn(Object f) {
        if (!(f instanceof Symbol)) return (IFn) f;
        // Unqualified fulltext maps to torvania.fulltext/fulltext.
        Symbol s = "fulltext".equals(f.toString()) ? Symbol.intern("torvania.fulltext", "fulltext") : (Symbol) f;
        // Qualified symbols load their namespace on demand. Unqualified ones are looked up in
        // clojure.core only, so other unqualified names throw.
        Object v = s.getNamespace() != null ? ((IFn) REQUIRING.getRawRoot()).invoke(s) : RT.CLOJURE_NS.findInternedVar(s);
        if (v == null) throw invalid("Unable to resolve symbol: ", s);
        // The var is dereferenced once here, so the clause keeps the function value it had at this
        // point.
        return (IFn) ((Var) v).deref();
    }
}
