package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Util;
import org.hornetq.api.core.HornetQException;
import org.hornetq.api.core.client.ClientConsumer;

/**
 * (set-handler consumer handler): from now on each message of the consumer is acknowledged and
 * passed to (handler msg), on the session's delivery thread, one at a time.
 */
public final class hornet$set_handler extends AFunction {
	public Object invoke(Object consumer, Object handler) {
		try {
			((ClientConsumer) consumer).setMessageHandler(m -> {
				try {
					// The message is acknowledged before the handler runs, so a handler that
					// throws does not undo the acknowledgement.
					m.acknowledge();
				} catch (HornetQException e) {
					throw Util.sneakyThrow(e);
				}
				((IFn) handler).invoke(m);
			});
		} catch (HornetQException e) {
			throw Util.sneakyThrow(e);
		}
		return null;
	}
}
