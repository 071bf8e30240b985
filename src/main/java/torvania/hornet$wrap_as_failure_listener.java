package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import org.hornetq.api.core.HornetQException;
import org.hornetq.api.core.client.SessionFailureListener;

/**
 * (wrap-as-failure-listener f): a SessionFailureListener calling (f exception failed-over?) when the
 * session's connection fails. A reconnect attempt announced before it happens is no failure.
 */
public final class hornet$wrap_as_failure_listener extends AFunction {
	public Object invoke(Object f) {
		return new SessionFailureListener() {
			public void connectionFailed(HornetQException e, boolean failedOver) {
				((IFn) f).invoke(e, failedOver);
			}

			public void beforeReconnect(HornetQException e) {
				// nothing has failed yet
			}
		};
	}
}
