package torvania;

import clojure.lang.AFunction;
import org.hornetq.api.core.client.ClientSession;

/** async-shutdown of a ClientSession: closes it (its consumers, producers and temporary queues with it) in the background. */
public final class hornet$fn__6611 extends AFunction {
	public Object invoke(Object session) {
		return hornet$fn__6607.later(() -> {
			((ClientSession) session).close();
			return null;
		});
	}
}
