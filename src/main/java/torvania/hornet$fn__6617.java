package torvania;

import clojure.lang.AFunction;
import org.hornetq.api.core.client.ClientProducer;

/** async-shutdown of a ClientProducer: closes it in the background. */
public final class hornet$fn__6617 extends AFunction {
	public Object invoke(Object producer) {
		// The close runs inside later, so this call returns before the producer is closed.
		return hornet$fn__6607.later(() -> {
			((ClientProducer) producer).close();
			// ClientProducer.close returns void, so the task yields null.
			return null;
		});
	}
}
