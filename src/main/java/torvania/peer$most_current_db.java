package torvania;

import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;

/** (most-current-db & dbs): the database with the highest basis t among dbs (nils skipped), or nil. */
public final class peer$most_current_db extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object dbs) {
        Database best = null;
        for (ISeq s = RT.seq(dbs); s != null; s = s.next()) {
            Database d = (Database) s.first();
            // Strict > keeps the first of equal basis ts; with no dbs, or only nils, the result is
            // nil.
            if (d != null && (best == null || d.basisT() > best.basisT())) best = d;
        }
        return best;
    }
}
