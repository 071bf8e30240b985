package torvania;

import clojure.lang.AFunction;

/** (tx-report-queue connection): the queue that receives every transaction report. */
public final class api$tx_report_queue extends AFunction {
    public Object invoke(Object connection) {
        // Drain this queue; reports keep arriving in it until remove-tx-report-queue is called.
        return ((Connection) connection).txReportQueue();
    }
}
