package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.hornetq.core.config.Configuration;
import org.hornetq.core.server.impl.HornetQServerImpl;
import org.hornetq.spi.core.security.HornetQSecurityManager;

/**
 * (start-server {:keys [host port encrypt-channel] :or {host "0.0.0.0" port 8444} :as endpoint} n):
 * builds and starts the embedded server (create-configuration, create-security-manager with the
 * endpoint's credentials and at most n remote IPs). Every address holds at most 64 MiB of
 * undelivered messages; past that new ones are dropped (a peer that falls behind reads the log).
 */
public final class hornet$start_server extends AFunction {
	static final Var CREATE_CONFIGURATION = RT.var("torvania.hornet", "create-configuration"),
			CREATE_SECURITY_MANAGER = RT.var("torvania.hornet", "create-security-manager"),
			ADD_ADDRESS_SETTINGS = RT.var("torvania.hornet", "add-address-settings");

	public Object invoke(Object endpoint, Object n) {
		// The port default is a Long, like a Clojure integer literal.
		Object host = RT.get(endpoint, Keyword.intern("host"), "0.0.0.0"), port = RT.get(endpoint, Keyword.intern("port"), 8444L);
		Configuration config = (Configuration) ((IFn) CREATE_CONFIGURATION.getRawRoot()).invoke(host, port,
				RT.get(endpoint, Keyword.intern("encrypt-channel")));
		// The security manager is built before the server exists, so it gets this atom, which is
		// reset to the server before start.
		Atom serverRef = new Atom(null);
		HornetQServerImpl server = new HornetQServerImpl(config,
				(HornetQSecurityManager) ((IFn) CREATE_SECURITY_MANAGER.getRawRoot()).invoke(serverRef, endpoint, n));
		serverRef.reset(server);
		((IFn) ADD_ADDRESS_SETTINGS.getRawRoot()).invoke(server, "#", Keyword.intern("max-size-bytes"), 64L * 1024 * 1024,
				Keyword.intern("address-full-message-policy"), Keyword.intern("drop"));
		try {
			// The address settings are added first so they apply from the first message.
			server.start();
		} catch (Exception e) {
			throw clojure.lang.Util.sneakyThrow(e);
		}
		return server;
	}
}
