package torvania;

import clojure.lang.*;

/**
 * (predrel db emap consts): the PredRel of a predicate clause (emap from expr-clause): its args are the columns,
 * consts the constant args (nil for variables) with the default source $ taken as db.
 */
public final class datalog$predrel extends AFunction {
    static final Var VARIABLE = RT.var("torvania.datalog", "variable?"), NEW = RT.var("torvania.datalog", "->PredRel");
    static final Symbol DEFAULT = Symbol.intern("$");

    public Object invoke(Object db, Object emap, Object consts) {
        Object[] args = RT.seqToArray(RT.seq(RT.get(emap, Keyword.intern("args")))), c = RT.seqToArray(RT.seq(consts));
        // need replaces $ in c with db in place, so it runs before c is wrapped.
        Object need = need(db, args, c);
        return ((IFn) NEW.getRawRoot()).invoke(RT.get(emap, Keyword.intern("fn")), LazilyPersistentVector.createOwning(c), need);
    }

    /** The positions of args that are variables (the columns a bound tuple must fill); a $ in consts c becomes db. */
    static Object need(Object db, Object[] args, Object[] c) {
        ITransientCollection need = PersistentVector.EMPTY.asTransient();
        for (int i = 0; i < args.length; i++) {
            // Only the default source $ is replaced; other source symbols stay.
            if (DEFAULT.equals(c[i])) c[i] = db;
            // Positions are stored as longs. Example: args [?x 5 ?y] give need [0 2].
            if (RT.booleanCast(((IFn) VARIABLE.getRawRoot()).invoke(args[i]))) need.conj((long) i);
        }
        return need.persistent();
    }
}
