package torvania.datalog;

import clojure.lang.*;

/**
 * (deftype PredRel [f consts need]): the relation of the bound tuples for which (apply f tuple) is true; f is applied
 * to consts with the joined values filled in, and the columns in need must be bound. Joins as an FnRel whose row
 * function is this predicate test.
 */
public final class PredRel extends AFn implements IJoin, IType {
    public final Object f;
    public final Object consts;
    public final Object need;

    public PredRel(Object f, Object consts, Object need) {
        this.f = f;
        this.consts = consts;
        this.need = need;
    }

    public static IPersistentVector getBasis() {
        return RT.vector(Symbol.intern("f"), Symbol.intern("consts"), Symbol.intern("need"));
    }

    /** The rows for a bound tuple: the tuple itself when the predicate holds, else none. */
    public Object invoke(Object bound) {
        // The bound tuple is spread as f's arguments, and a true result yields the tuple as its
        // only row. E.g. f < with [1 2] gives [[1 2]], and with [2 1] gives none.
        return RT.booleanCast(((IFn) f).applyTo(RT.seq(bound))) ? RT.vector(bound) : PersistentVector.EMPTY;
    }

    public Object join_project_with(Object xs, Object jm, Object pmx, Object pmy, Object predctor) {
        // Joins run through an FnRel with this as the row function, so the same need check and
        // per-key grouping apply.
        return new FnRel(this, consts, need).join_project_with(xs, jm, pmx, pmy, predctor);
    }

    public Object join_project(Object ys, Object jm, Object pmx, Object pmy, Object predctor) {
        return new FnRel(this, consts, need).join_project(ys, jm, pmx, pmy, predctor);
    }
}
