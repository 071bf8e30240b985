package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import torvania.peer_service.ConnectionProvider;

/**
 * (connections asyncch): a ConnectionProvider over torvania.api/connect. get-conn-id connects a
 * URI the first time, numbers it (cxid 0, 1, ...) and starts a loop that puts each report of its
 * tx-report-queue on asyncch (put-tx-report); later calls give the same cxid. get-conn gives the
 * connection of a cxid, an ex-info for an unknown one.
 */
public final class peer_service$connections extends AFunction {
    static final Var CONNECT = RT.var("torvania.api", "connect"), TX_REPORT_QUEUE = RT.var("torvania.api", "tx-report-queue"),
            FRUN = RT.var("torvania.peer-service", "frun"), PUT_TX_REPORT = RT.var("torvania.peer-service", "put-tx-report");

    public Object invoke(Object asyncch) {
        // ids maps uri to cxid and conns maps cxid to connection; nothing here ever removes
        // entries from either.
        Map<Object, Long> ids = new ConcurrentHashMap<>();
        Map<Long, Object> conns = new ConcurrentHashMap<>();
        return new ConnectionProvider() {
            public Object get_conn(Object id) {
                // Any Number is narrowed to long before lookup, so 0, 0N and 0.0 all find cxid 0.
                // Non-numbers find nothing.
                Object conn = id instanceof Number ? conns.get(((Number) id).longValue()) : null;
                if (conn == null)
                    throw new ExceptionInfo("Unknown connection id " + RT.printString(id), RT.map(Keyword.intern("cxid"), id));
                return conn;
            }

            // synchronized, so two calls for one new URI connect only once. get_conn reads the
            // maps without this lock.
            public synchronized Object get_conn_id(Object uri) {
                Long id = ids.get(uri);
                if (id != null) return id;
                Object conn = ((IFn) CONNECT.getRawRoot()).invoke(uri);
                // The cxid is the count of connections so far: the first URI gets 0 and the third
                // gets 2. Ids stay dense because entries are never removed.
                Long cxid = (long) conns.size();
                BlockingQueue<?> reports = (BlockingQueue<?>) ((IFn) TX_REPORT_QUEUE.getRawRoot()).invoke(conn);
                // conns is filled before ids and before the loop starts, so get_conn can resolve
                // any cxid a report carries.
                conns.put(cxid, conn);
                ids.put(uri, cxid);
                ((IFn) FRUN.getRawRoot()).invoke((Callable<Object>) () -> {
                    IFn put = (IFn) PUT_TX_REPORT.getRawRoot();
                    while (true) put.invoke(cxid, reports.take(), asyncch);
                });
                return cxid;
            }
        };
    }
}
