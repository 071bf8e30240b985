package torvania;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import org.hornetq.api.core.client.ClientSession;
import torvania.hornet$fn__6687.RpcServer;

/**
 * (create-rpc-server session-fn request-address response-address handler & [{:keys [read-handlers write-handlers]}]):
 * an RpcServer on a session of its own, (session-fn), answering each request sent to
 * request-address with (handler request). async-shutdown stops it.
 */
public final class hornet$create_rpc_server extends RestFn {
	public int getRequiredArity() {
		return 4;
	}

	protected Object doInvoke(Object sessionFn, Object requestAddress, Object responseAddress, Object handler, Object rest) {
		Object opts = RT.first(rest);
		// session-fn is called once, here, before the server is built, so each server gets its own
		// session.
		return new RpcServer((ClientSession) ((IFn) sessionFn).invoke(), (String) requestAddress, (String) responseAddress, (IFn) handler,
				RT.get(opts, Keyword.intern("read-handlers")), RT.get(opts, Keyword.intern("write-handlers")));
	}
}
