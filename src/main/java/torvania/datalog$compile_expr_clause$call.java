/*
 * Calls f on a row's values, with constants held once per clause, and returns either f's raw
 * result or a list of binding rows shaped by bindType.
 */
package torvania;

import clojure.lang.*;
import java.util.ArrayList;

/** The fn compile-expr-clause returns. */
public final class datalog$compile_expr_clause$call extends AFunction {
    static final Keyword SCALAR = Keyword.intern("scalar"), TUPLE = Keyword.intern("tuple"), COLL = Keyword.intern("coll");
    final IFn f;
    /**
     * cols[i] is the row column that supplies arg i, or -1 when arg i is a constant from consts.
     */
    final int[] cols;
    final Object[] consts;
    final Object bindType;

    datalog$compile_expr_clause$call(IFn f, int[] cols, Object[] consts, Object bindType) {
        this.f = f;
        this.cols = cols;
        this.consts = consts;
        this.bindType = bindType;
    }

    public Object invoke(Object row) {
        // Cloning keeps the shared consts untouched, so one row's columns never leak into the next
        // call.
        Object[] args = consts.clone();
        for (int i = 0; i < args.length; i++)
            if (cols[i] >= 0) args[i] = row instanceof Object[] ? ((Object[]) row)[cols[i]] : RT.nth(row, cols[i], null);
        Object r = f.applyTo(RT.seq(args));
        if (bindType == null) return r;
        ArrayList rows = new ArrayList();
        // A nil result gives no rows, so that input row drops out.
        if (r == null) return rows;
        // For example, :scalar 5 gives one row [5], and :coll (1 2) gives rows [1] and [2].
        if (bindType == SCALAR) rows.add(RT.vector(r));
        else if (bindType == TUPLE) rows.add(r);
        else for (ISeq s = RT.seq(r); s != null; s = s.next()) rows.add(bindType == COLL ? RT.vector(s.first()) : s.first());
        return rows;
    }
}
