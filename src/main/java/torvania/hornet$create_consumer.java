package torvania;

import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import org.hornetq.api.core.HornetQException;
import org.hornetq.api.core.client.ClientSession;

/**
 * (create-consumer session queue-name & {:keys [window-size max-rate browse] :or {window-size (* 1024 1024)
 * max-rate -1 browse false}}): a ClientConsumer of the queue, buffering up to window-size bytes,
 * at most max-rate messages a second (-1: no limit), only looking at messages when browse.
 */
public final class hornet$create_consumer extends RestFn {
	public int getRequiredArity() {
		return 2;
	}

	protected Object doInvoke(Object session, Object queue, Object kvs) {
		// kvs must come in key/value pairs. With no options, every default applies.
		Object opts = PersistentHashMap.create(RT.seq(kvs));
		try {
			// A null filter means the consumer gets every message of the queue.
			return ((ClientSession) session).createConsumer((String) queue, null,
					RT.intCast(RT.get(opts, Keyword.intern("window-size"), 1024L * 1024)),
					RT.intCast(RT.get(opts, Keyword.intern("max-rate"), -1L)), RT.booleanCast(RT.get(opts, Keyword.intern("browse"), false)));
		} catch (HornetQException e) {
			throw Util.sneakyThrow(e);
		}
	}
}
