package torvania;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defmethod dispatch :transact [cp {:keys [cxid tx-data]}]): transacts tx-data on connection
 * cxid and waits for it: {:db-before :db-after (db-desc) :tx-data [[e a v tx added] ...] :tempids}.
 */
public final class peer_service$fn__14230 extends AFunction {
    static final Var RESULT = RT.var("torvania.peer-service", "result"), GET_CONN = RT.var("torvania.peer-service", "get-conn"),
            TRANSACT = RT.var("torvania.api", "transact");
    static final Keyword CXID = Keyword.intern("cxid"), TX_DATA = Keyword.intern("tx-data");

    public Object invoke(Object cp, Object req) {
        Object cxid = RT.get(req, CXID);
        Object conn = ((IFn) GET_CONN.getRawRoot()).invoke(cp, cxid);
        // deref blocks this session until the transaction finishes. A failure throws here and
        // becomes the error answer.
        Object report = ((IDeref) ((IFn) TRANSACT.getRawRoot()).invoke(conn, RT.get(req, TX_DATA))).deref();
        // Uses the same wire form as the tx reports that are pushed for cxid.
        return ((IFn) RESULT.getRawRoot()).invoke(req, peer_service$put_tx_report.wire(cxid, report));
    }
}
