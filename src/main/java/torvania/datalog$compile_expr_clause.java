package torvania;

import clojure.lang.*;
import java.util.List;

/**
 * (compile-expr-clause sources vars expr bind-type binds): a fn of a row laid out as vars (a tuple or object array)
 * calling expr (f arg ...) with its variables read from the row, its source symbols from sources and its other
 * args as given. With no bind-type it returns f's result (a predicate); else the rows of values for the binding
 * form: [r] for :scalar, r for :tuple, [x] for each x of r for :coll, each tuple of r for :rel (none for nil).
 */
public final class datalog$compile_expr_clause extends AFunction {
    static final Var VARIABLE = RT.var("torvania.datalog", "variable?"), SOURCE = RT.var("torvania.datalog", "source?");

    public Object invoke(Object sources, Object vars, Object expr, Object bindType, Object binds) {
        List vl = datalog$create_join_maps.list(vars);
        Object[] args = RT.seqToArray(RT.next(expr)), consts = new Object[args.length];
        int[] cols = new int[args.length];
        for (int i = 0; i < args.length; i++) {
            // -1 marks an argument taken from consts rather than from the row.
            cols[i] = -1;
            if (RT.booleanCast(((IFn) VARIABLE.getRawRoot()).invoke(args[i]))) {
                // Every variable must appear in vars. An unbound one throws
                // :db.error/insufficient-binding.
                if ((cols[i] = vl.indexOf(args[i])) < 0) throw datalog$create_join_maps.unbound(args[i]);
            } else if (RT.booleanCast(((IFn) SOURCE.getRawRoot()).invoke(args[i]))) {
                // The check uses contains, so a source mapped to nil is accepted while an absent
                // one throws.
                if (!RT.booleanCast(RT.contains(sources, args[i]))) throw datalog$expr_clause.invalid("Unknown source: ", args[i]);
                consts[i] = RT.get(sources, args[i]);
            } else consts[i] = args[i];
        }
        return new datalog$compile_expr_clause$call(datalog$expr_clause.resolveFn(RT.first(expr)), cols, consts, bindType);
    }
}
