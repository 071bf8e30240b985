package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * (service-queue desc clients): takes the transaction report queue of the database desc
 * ("storage/dbname") and starts the daemon thread named after it that sends each report, as an
 * EDN data event of prep-tx-ret, to every client fn [t text] that the clients atom holds for desc.
 * When none is left it drops desc from the atom and removes the report queue. Returns the thread.
 */
public final class rest$service_queue extends AFunction {
    static final Var CONN = RT.var("torvania.rest", "conn"), PREP_TX_RET = RT.var("torvania.rest", "prep-tx-ret");
    static final Var TX_REPORT_QUEUE = RT.var("torvania.api", "tx-report-queue"),
            REMOVE_TX_REPORT_QUEUE = RT.var("torvania.api", "remove-tx-report-queue"), BASIS_T = RT.var("torvania.api", "basis-t");

    public Object invoke(Object desc, Object clients) {
        // desc must contain a slash; otherwise sd[1] throws ArrayIndexOutOfBoundsException.
        String[] sd = ((String) desc).split("/", 2);
        Object conn = ((IFn) CONN.getRawRoot()).invoke(sd[0], sd[1]);
        BlockingQueue<?> reports = (BlockingQueue<?>) ((IFn) TX_REPORT_QUEUE.getRawRoot()).invoke(conn);
        Atom atom = (Atom) clients;
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    // The one-second timeout lets the loop notice an emptied client set even when
                    // no transactions arrive.
                    Object r = reports.poll(1, TimeUnit.SECONDS);
                    // Sending and the final removal both hold the atom's monitor, so changes made
                    // under that lock cannot interleave with them.
                    synchronized (atom) {
                        Object set = RT.get(atom.deref(), desc);
                        // Checked before the null test, so an empty set ends the thread even after
                        // a timeout.
                        if (RT.count(set) == 0) return;
                        if (r == null) continue;
                        Object t = ((IFn) BASIS_T.getRawRoot()).invoke(RT.get(r, rest$prep_tx_ret.DB_AFTER));
                        // Server-sent event framing: a "data:" line followed by a blank line.
                        String text = "data: " + RT.printString(((IFn) PREP_TX_RET.getRawRoot()).invoke(r, sd[0], sd[1])) + "\n\n";
                        for (Object s = RT.seq(set); s != null; s = RT.next(s)) ((IFn) RT.first(s)).invoke(t, text);
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                synchronized (atom) {
                    atom.reset(RT.dissoc(atom.deref(), desc));
                    ((IFn) REMOVE_TX_REPORT_QUEUE.getRawRoot()).invoke(conn);
                }
            }
        }, (String) desc);
        // A daemon thread does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
