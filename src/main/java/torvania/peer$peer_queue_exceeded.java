/*
 * Builds, but does not throw, the failure for a full unsent-transaction queue; the caller raises
 * it.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (peer-queue-exceeded): the ex-info a transaction fails with when MAX_UNSENT_QUEUE transactions wait unsent. */
public final class peer$peer_queue_exceeded extends AFunction {
    static final Var MAX = RT.var("torvania.peer", "MAX_UNSENT_QUEUE");

    public Object invoke() {
        // MAX_UNSENT_QUEUE is read twice, once for the message and once for :max, and both reads
        // take its current root value.
        return new ExceptionInfo("Peer queue full: more than " + MAX.getRawRoot() + " transactions waiting to be sent",
                RT.map(Keyword.intern("db", "error"), Keyword.intern("peer", "queue-exceeded"),
                        Keyword.intern("max"), MAX.getRawRoot()));
    }
}
