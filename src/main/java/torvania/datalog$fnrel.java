package torvania;

import clojure.lang.*;

/**
 * (fnrel db emap consts): the FnRel of a function clause (emap from expr-clause): columns are its args then its
 * binding's variables; consts holds the constant args (nil for variables), with the default source $ taken as db.
 * Each bound tuple of args yields a row per value of the binding (see datalog$fnrel$rows).
 */
public final class datalog$fnrel extends AFunction {
    static final Var COMPILE = RT.var("torvania.datalog", "compile-expr-clause"),
            NEW = RT.var("torvania.datalog", "->FnRel");

    public Object invoke(Object db, Object emap, Object consts) {
        Object[] args = RT.seqToArray(RT.seq(RT.get(emap, Keyword.intern("args"))));
        Object[] c = RT.seqToArray(RT.seq(consts)), cols = new Object[args.length];
        // need also replaces $ in c with db in place, so it runs before c is wrapped.
        Object need = datalog$predrel.need(db, args, c);
        // Positional names ?__0, ?__1, ... let the compiled call read its args by tuple position,
        // whatever the clause's own variables are.
        for (int i = 0; i < args.length; i++) cols[i] = Symbol.intern("?__" + i);
        IPersistentVector colv = LazilyPersistentVector.createOwning(cols);
        Object call = ((IFn) COMPILE.getRawRoot()).invoke(PersistentArrayMap.EMPTY, colv,
                RT.cons(RT.get(emap, Keyword.intern("fn")), RT.seq(colv)), RT.get(emap, Keyword.intern("bind-type")), RT.get(emap, Keyword.intern("binds")));
        // Each row has args.length plus the count of :outs columns.
        return ((IFn) NEW.getRawRoot()).invoke(new datalog$fnrel$rows((IFn) call, args.length, RT.count(RT.get(emap, Keyword.intern("outs")))),
                LazilyPersistentVector.createOwning(c), need);
    }
}
