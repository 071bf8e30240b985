package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Util;
import net.spy.memcached.OperationTimeoutException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

/**
 * (with-retry f): calls f and returns its value; when it fails on a transient fault (an operation
 * timed out or was cancelled, e.g. while the client reconnects or the cluster map changes, at any
 * depth of causes) it is called again after 100 ms, 200 ms, ... up to five calls in all, the last
 * failure then thrown as it is. Any other failure is thrown at once.
 */
public final class kv_couchbase$with_retry extends AFunction {
	static final int ATTEMPTS = 5;

	static boolean isTransient(Throwable t) {
		for (; t != null; t = t.getCause())
			if (t instanceof OperationTimeoutException || t instanceof TimeoutException || t instanceof CancellationException)
				return true;
		return false;
	}

	public Object invoke(Object f) {
		for (int attempt = 1;; attempt++) {
			try {
				return ((IFn) f).invoke();
			} catch (Throwable t) {
				// The fifth failure, or any non-transient one, is rethrown as it is.
				if (attempt >= ATTEMPTS || !isTransient(t)) throw Util.sneakyThrow(t);
				try {
					// The waits are 100, 200, 300 and 400 ms, 1 s in all before the last call.
					Thread.sleep(100L * attempt);
				} catch (InterruptedException e) {
					// The interrupt flag is restored and the retries stop, throwing the
					// operation's failure and not the interruption.
					Thread.currentThread().interrupt();
					throw Util.sneakyThrow(t);
				}
			}
		}
	}
}
