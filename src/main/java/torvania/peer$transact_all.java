package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.peer$await_tx_result.TxPromise;

/**
 * (transact-all conn txdata): transacts each tx-data of the seq txdata in order, each after the previous
 * one's result. The future yields the vector of reports, or fails with the first failure (the rest unsent).
 */
public final class peer$transact_all extends AFunction {
    static final Var AWAIT = RT.var("torvania.peer", "await-tx-result");

    public Object invoke(Object conn, Object txdata) {
        ITransientCollection reports = PersistentVector.EMPTY.asTransient();
        try {
            for (ISeq s = RT.seq(txdata); s != null; s = s.next())
                reports = reports.conj(peer$fn__8225.callVar(AWAIT, ((Connection) conn).transact(s.first())));
        } catch (Throwable e) {
            // Failures come back as a failed future, not thrown; reports gathered so far are
            // dropped.
            return TxPromise.failed(e);
        }
        return TxPromise.of(reports.persistent());
    }
}
