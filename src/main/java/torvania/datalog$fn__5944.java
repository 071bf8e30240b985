package torvania;

import clojure.lang.*;
import torvania.datalog.DbRel;
import torvania.datalog.FnRel;

/** IJoin/join-project for DbRel xs: its datoms matching its constants, joined with ys. */
public final class datalog$fn__5944 extends AFunction {
    public Object invoke(Object xs, Object ys, Object jm, Object pmx, Object pmy, Object predctor) {
        DbRel r = (DbRel) xs;
        // As for DbRel ys, but the DbRel is the x side, so join_project is used.
        return new FnRel(new datalog$fn__5861$lookup(r.db), r.consts, PersistentVector.EMPTY).join_project(ys, jm, pmx, pmy, predctor);
    }
}
