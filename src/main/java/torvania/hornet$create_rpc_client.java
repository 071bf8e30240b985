package torvania;

import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import org.hornetq.api.core.client.ClientSession;
import torvania.hornet$fn__6648.RpcClient;

/**
 * (create-rpc-client session request-address response-address & [{:keys [read-handlers write-handlers]}]):
 * an RpcClient sending requests to request-address and taking replies on a temporary queue of
 * response-address (one of its own), with these fressian handlers (nil: the torvania.fressian ones).
 */
public final class hornet$create_rpc_client extends RestFn {
	public int getRequiredArity() {
		return 3;
	}

	protected Object doInvoke(Object session, Object requestAddress, Object responseAddress, Object rest) {
		// Only the first extra argument is read. With no map, or nil, both handler sets stay nil
		// and the torvania.fressian defaults apply.
		Object opts = RT.first(rest);
		return new RpcClient((ClientSession) session, (String) requestAddress, (String) responseAddress,
				RT.get(opts, Keyword.intern("read-handlers")), RT.get(opts, Keyword.intern("write-handlers")));
	}
}
