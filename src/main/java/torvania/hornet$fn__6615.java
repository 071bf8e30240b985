package torvania;

import clojure.lang.AFunction;
import org.hornetq.api.core.client.ClientSessionFactory;

/** async-shutdown of a ClientSessionFactory: closes it (and its sessions) in the background. */
public final class hornet$fn__6615 extends AFunction {
	public Object invoke(Object factory) {
		// The close runs inside later, so this call returns before the factory is closed.
		return hornet$fn__6607.later(() -> {
			((ClientSessionFactory) factory).close();
			// ClientSessionFactory.close returns void, so the task yields null.
			return null;
		});
	}
}
