package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Queue;
import torvania.peer$await_tx_result.TxPromise;

/**
 * (fail-pending-txes unsent-updates-queue pending-txes): fails, with transactor-unavailable, every transaction
 * still queued (items {:promise p ...}) and every one sent and awaiting its result (an atom of id -> promise,
 * emptied). Returns how many were failed.
 */
public final class peer$fail_pending_txes extends AFunction {
    static final Var UNAVAILABLE = RT.var("torvania.peer", "transactor-unavailable");
    static final Keyword PROMISE = Keyword.intern("promise");

    public Object invoke(Object unsent, Object pending) {
        // One exception instance is shared by every promise failed here.
        Throwable ex = (Throwable) ((IFn) UNAVAILABLE.getRawRoot()).invoke();
        long n = 0;
        // poll drains until the queue is empty, so items queued during the drain are failed too.
        for (Object item; (item = ((Queue<?>) unsent).poll()) != null; n++) ((TxPromise) RT.get(item, PROMISE)).fail(ex);
        // resetVals empties the atom and returns the old map in one step, so no promise is failed
        // twice or missed.
        Object sent = ((Atom) pending).resetVals(PersistentArrayMap.EMPTY).nth(0);
        for (ISeq s = RT.vals(sent); s != null; s = s.next(), n++) ((TxPromise) s.first()).fail(ex);
        return n;
    }
}
