package torvania;

import clojure.lang.AFunction;

/** (tx-range log start end): the log's transactions with start <= t < end, each {:t :data}. */
public final class api$tx_range extends AFunction {
    public Object invoke(Object log, Object start, Object end) {
        // start and end may be a t, a tx id or a Date; nil leaves that side open.
        return ((Log) log).txRange(start, end);
    }
}
