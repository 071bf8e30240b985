package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import java.util.concurrent.Executor;

/** (add-listener fut f executor): calls (f) on executor once fut completes. */
public final class api$add_listener extends AFunction {
    /**
     * f gets no arguments and its result is dropped; this function always returns nil.
     */
    public Object invoke(Object fut, Object f, Object executor) {
        ((ListenableFuture) fut).addListener(() -> ((IFn) f).invoke(), (Executor) executor);
        return null;
    }
}
