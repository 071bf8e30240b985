package torvania;

import clojure.lang.AFunction;

/** (remove-tx-report-queue connection): stops feeding the connection's report queue. */
public final class api$remove_tx_report_queue extends AFunction {
    /**
     * Reports made after this call no longer reach the queue that txReportQueue returned.
     */
    public Object invoke(Object connection) {
        ((Connection) connection).removeTxReportQueue();
        return null;
    }
}
