package torvania;

import clojure.lang.AFunction;
import org.hornetq.core.server.HornetQServer;

/** async-shutdown of a HornetQServer: stops it in the background. */
public final class hornet$fn__6609 extends AFunction {
	public Object invoke(Object server) {
		return hornet$fn__6607.later(() -> {
			((HornetQServer) server).stop();
			return null;
		});
	}
}
