package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * (accept-new-data db data): applies transactor novelty or a log entry {:t :prev-t :tx-data datoms} to db:
 * the transaction's datoms, with their own tx ids (Db.withDatoms), and the :tempids the transactor resolved
 * when given. Returns the tx report, or nil when db
 * already holds t or data does not follow db's basis (:prev-t, when present, must be db's basis t).
 */
public final class peer$accept_new_data extends AFunction {
    static final Keyword T = Keyword.intern("t"), PREV_T = Keyword.intern("prev-t"), TX_DATA = Keyword.intern("tx-data"),
            TEMPIDS = Keyword.intern("tempids");

    public Object invoke(Object db, Object data) {
        Database d = (Database) db;
        Object prev = RT.get(data, PREV_T);
        // For example, a db at basis 5 takes t 6 with :prev-t 5 or with no :prev-t. t 5, which is
        // already held, or :prev-t 4, which leaves a gap, gives nil.
        if (RT.longCast(RT.get(data, T)) <= d.basisT() || prev != null && RT.longCast(prev) != d.basisT()) return null;
        Object report = ((torvania.db.Db) d).withDatoms(RT.get(data, TX_DATA)), tempids = RT.get(data, TEMPIDS);
        // :tempids is attached only when given, so a log entry's report has no :tempids key.
        return tempids == null ? report : RT.assoc(report, TEMPIDS, tempids);
    }
}
