/*
 * Opens a producer on the session for one fixed address, rethrowing HornetQException unchecked.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.Util;
import org.hornetq.api.core.HornetQException;
import org.hornetq.api.core.client.ClientSession;

/** (create-producer session address): a ClientProducer sending to the address. */
public final class hornet$create_producer extends AFunction {
	public Object invoke(Object session, Object address) {
		try {
			return ((ClientSession) session).createProducer((String) address);
		} catch (HornetQException e) {
			// sneakyThrow rethrows the checked exception as is, unwrapped.
			throw Util.sneakyThrow(e);
		}
	}
}
