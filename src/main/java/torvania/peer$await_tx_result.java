package torvania;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.Util;
import com.google.common.util.concurrent.AbstractFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * (await-tx-result prom): the value of a tx promise, waiting for it; a failure (or a Throwable it was
 * delivered with) is rethrown. {@link TxPromise} is the peer's promise: the ListenableFuture that
 * transact, sync and the t-watcher hand out.
 */
public final class peer$await_tx_result extends AFunction {
    public Object invoke(Object prom) {
        Object v = ((IDeref) prom).deref();
        // A promise delivered a Throwable as its value counts as failed, just like one failed
        // through fail.
        if (v instanceof Throwable) throw Util.sneakyThrow((Throwable) v);
        return v;
    }

    /** A settable ListenableFuture; deref gives its value or throws its failure. */
    public static final class TxPromise extends AbstractFuture<Object> implements ListenableFuture {
        public boolean deliver(Object v) {
            // set returns false once the future is completed, so the first deliver or fail wins.
            return set(v);
        }

        public boolean fail(Throwable t) {
            return setException(t);
        }

        public static TxPromise of(Object v) {
            TxPromise p = new TxPromise();
            p.set(v);
            return p;
        }

        public static TxPromise failed(Throwable t) {
            TxPromise p = new TxPromise();
            p.setException(t);
            return p;
        }

        public Object deref() {
            try {
                return get();
            } catch (ExecutionException e) {
                // The cause is rethrown rather than the ExecutionException wrapper, so callers see
                // the failure itself.
                throw Util.sneakyThrow(e.getCause());
            } catch (InterruptedException e) {
                throw Util.sneakyThrow(e);
            }
        }

        public Object deref(long ms, Object timeoutValue) {
            try {
                return get(ms, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                // Only a timeout yields timeoutValue; a failure still throws, as in deref().
                return timeoutValue;
            } catch (ExecutionException e) {
                throw Util.sneakyThrow(e.getCause());
            } catch (InterruptedException e) {
                throw Util.sneakyThrow(e);
            }
        }

        public boolean isRealized() {
            // True also when the promise failed or was cancelled, not only when it was given a
            // value.
            return isDone();
        }
    }
}
