package torvania;

import clojure.lang.AFunction;
import net.spy.memcached.ConnectionFactoryBuilder;
import net.spy.memcached.FailureMode;

/**
 * (factory*), private: the connection factory of the memcached client: the binary protocol, daemon
 * I/O threads (the client never holds the process open), and operations on a server that is down
 * cancelled at once, so that the cache answers a miss instead of waiting for a timeout.
 */
public final class memcached$factory_STAR_ extends AFunction {
	public Object invoke() {
		// With Cancel, operations on a down server fail at once instead of being queued for retry;
		// get-cache turns that failure into a miss.
		return new ConnectionFactoryBuilder()
				.setProtocol(ConnectionFactoryBuilder.Protocol.BINARY)
				.setDaemon(true)
				.setFailureMode(FailureMode.Cancel)
				.build();
	}
}
