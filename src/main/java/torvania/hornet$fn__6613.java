package torvania;

import clojure.lang.AFunction;
import org.hornetq.api.core.client.ClientConsumer;

/** async-shutdown of a ClientConsumer: closes it in the background. */
public final class hornet$fn__6613 extends AFunction {
	public Object invoke(Object consumer) {
		// The close runs inside later, so this call returns before the consumer is closed.
		return hornet$fn__6607.later(() -> {
			((ClientConsumer) consumer).close();
			// ClientConsumer.close returns void, so the task yields null.
			return null;
		});
	}
}
