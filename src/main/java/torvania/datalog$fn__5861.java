package torvania;

import clojure.lang.*;
import torvania.datalog.DbRel;
import torvania.datalog.FnRel;

/**
 * IJoin/join-project-with for DbRel ys: for each distinct joined key of xs, the datoms matching the DbRel's
 * constants and the joined values, read from the best index (see datalog$fn__5861$lookup), joined as an FnRel.
 */
public final class datalog$fn__5861 extends AFunction {
    public Object invoke(Object ys, Object xs, Object jm, Object pmx, Object pmy, Object predctor) {
        DbRel r = (DbRel) ys;
        // The DbRel becomes an FnRel that looks up datoms per bound tuple, with no needed columns.
        return new FnRel(new datalog$fn__5861$lookup(r.db), r.consts, PersistentVector.EMPTY).join_project_with(xs, jm, pmx, pmy, predctor);
    }
}
