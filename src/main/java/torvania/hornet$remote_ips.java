package torvania;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentHashSet;
import org.hornetq.core.server.HornetQServer;
import org.hornetq.spi.core.protocol.RemotingConnection;

/**
 * (remote-ips server): the set of IP addresses (strings) the server's network connections come
 * from. A netty connection's remote address reads "/ip:port"; in-VM connections have no IP.
 */
public final class hornet$remote_ips extends AFunction {
	public Object invoke(Object server) {
		ITransientCollection ips = PersistentHashSet.EMPTY.asTransient();
		for (RemotingConnection c : ((HornetQServer) server).getRemotingService().getConnections()) {
			String a = c.getRemoteAddress();
			int slash = a.indexOf('/'), colon = a.lastIndexOf(':');
			// An address with no slash, or no colon after it (such as an in-VM one), adds nothing;
			// repeated IPs appear once in the set.
			if (slash >= 0 && colon > slash) ips = ips.conj(a.substring(slash + 1, colon));
		}
		return ips.persistent();
	}
}
