package torvania;

import clojure.lang.AFunction;
import clojure.lang.Util;
import java.util.UUID;
import org.hornetq.api.core.HornetQException;
import org.hornetq.api.core.client.ClientSession;

/**
 * (create-temporary-queue session address): a new temporary queue bound to the address (each gets
 * every message sent there; it goes when the session closes); returns its name, for create-consumer.
 */
public final class hornet$create_temporary_queue extends AFunction {
	public Object invoke(Object session, Object address) {
		// A random suffix keeps names unique per address, so "replies" gives "replies." followed
		// by a UUID.
		String queue = address + "." + UUID.randomUUID();
		try {
			((ClientSession) session).createTemporaryQueue((String) address, queue);
		} catch (HornetQException e) {
			throw Util.sneakyThrow(e);
		}
		return queue;
	}
}
