package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (put-tx-report cxid tx-report ch): puts the report of a transaction on connection cxid on ch as
 * the push {:push :tx-report :cxid :db-before :db-after :tx-data :tempids}: dbs as db-desc, datoms
 * as [e a v tx added]. Blocks while ch is full.
 */
public final class peer_service$put_tx_report extends AFunction {
    static final Var DB_DESC = RT.var("torvania.peer-service", "db-desc"), PUT = RT.var("clojure.core.async", ">!!");
    static final Keyword PUSH = Keyword.intern("push"), TX_REPORT = Keyword.intern("tx-report"),
            CXID = Keyword.intern("cxid"), DB_BEFORE = Keyword.intern("db-before"), DB_AFTER = Keyword.intern("db-after"),
            TX_DATA = Keyword.intern("tx-data"), TEMPIDS = Keyword.intern("tempids");

    /** A datom as the vector [e a v tx added] a client reads. */
    static final IFn DATOM_VEC = new AFunction() {
        public Object invoke(Object d) {
            Datom x = (Datom) d;
            // Clients read the fields in the order e a v tx added, so reordering them changes the
            // wire form.
            return RT.vector(x.e, x.a, x.v, x.tx, x.added);
        }
    };

    /** A tx report in wire form: {:db-before :db-after :tx-data :tempids}. */
    static Object wire(Object cxid, Object report) {
        IFn desc = (IFn) DB_DESC.getRawRoot();
        ITransientCollection data = PersistentVector.EMPTY.asTransient();
        // A nil or empty :tx-data gives [].
        for (Object s = RT.seq(RT.get(report, TX_DATA)); s != null; s = RT.next(s)) data = data.conj(DATOM_VEC.invoke(RT.first(s)));
        // Both dbs are described under the cxid that the push also carries.
        return RT.map(DB_BEFORE, desc.invoke(cxid, RT.get(report, DB_BEFORE)), DB_AFTER, desc.invoke(cxid, RT.get(report, DB_AFTER)),
                TX_DATA, data.persistent(), TEMPIDS, RT.get(report, TEMPIDS));
    }

    public Object invoke(Object cxid, Object txReport, Object ch) {
        // :push and :cxid are added after wire, which sets neither key.
        Object push = RT.assoc(RT.assoc(wire(cxid, txReport), PUSH, TX_REPORT), CXID, cxid);
        // This is a blocking put, so a full ch holds the caller until the session drains it.
        return ((IFn) PUT.getRawRoot()).invoke(ch, push);
    }
}
