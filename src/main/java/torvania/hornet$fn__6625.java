package torvania;

import clojure.lang.AFunction;
import clojure.lang.Util;
import org.hornetq.api.core.HornetQException;
import org.hornetq.api.core.client.ClientConsumer;
import org.hornetq.api.core.client.ClientMessage;

/** take of a ClientConsumer (BlockingConsumer): waits for the next message and acknowledges it; nil once the consumer is closed. */
public final class hornet$fn__6625 extends AFunction {
	public Object invoke(Object consumer) {
		try {
			// Blocks with no timeout until a message arrives or the consumer is closed.
			ClientMessage m = ((ClientConsumer) consumer).receive();
			// receive gives null once the consumer is closed, so only a real message is
			// acknowledged; the nil passes through.
			if (m != null) m.acknowledge();
			return m;
		} catch (HornetQException e) {
			// Rethrows the checked HornetQException unwrapped, without declaring it.
			throw Util.sneakyThrow(e);
		}
	}
}
