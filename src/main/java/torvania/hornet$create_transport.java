package torvania;

import clojure.lang.ISeq;
import clojure.lang.Named;
import clojure.lang.RestFn;
import java.util.HashMap;
import java.util.Map;
import org.hornetq.api.core.TransportConfiguration;

/**
 * (create-transport factory & transport-opts): a TransportConfiguration for the factory class name,
 * its params from the key/value opts (keyword keys by name: :host "127.0.0.1" :port 4334 -> "host", "port").
 */
public final class hornet$create_transport extends RestFn {
	public int getRequiredArity() {
		return 1;
	}

	protected Object doInvoke(Object factory, Object opts) {
		Map<String, Object> params = new HashMap<>();
		// Keys and values must alternate. Keyword keys go in by name, others by String.valueOf,
		// and values as given.
		for (ISeq s = (ISeq) opts; s != null; s = s.next().next())
			params.put(s.first() instanceof Named ? ((Named) s.first()).getName() : String.valueOf(s.first()), s.next().first());
		return new TransportConfiguration((String) factory, params);
	}
}
