package torvania;

import clojure.lang.AFunction;
import clojure.lang.Util;
import org.hornetq.api.core.HornetQException;
import org.hornetq.api.core.client.ClientSession;

/** (delete-queue session queue): deletes the named queue (and the messages in it). */
public final class hornet$delete_queue extends AFunction {
	public Object invoke(Object session, Object queue) {
		try {
			((ClientSession) session).deleteQueue((String) queue);
		} catch (HornetQException e) {
			throw Util.sneakyThrow(e);
		}
		// Returns nil. A failure surfaces as the HornetQException, unchecked.
		return null;
	}
}
