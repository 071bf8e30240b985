package torvania;

import clojure.lang.AFunction;
import torvania.hornet$fn__6648.RpcClient;

/**
 * (rpc-request conn request): sends request through the RpcClient and returns its reply: the
 * handler's value, or an ExceptionInfo (returned, not thrown) when the handler threw. Throws when
 * the connection fails first.
 */
public final class hornet$rpc_request extends AFunction {
	public Object invoke(Object conn, Object request) {
		// Blocks the calling thread until the reply arrives, the connection fails or the client is
		// shut down.
		return ((RpcClient) conn).request(request);
	}
}
