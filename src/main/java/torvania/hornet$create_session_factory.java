package torvania;

import clojure.lang.ISeq;
import clojure.lang.RestFn;
import clojure.lang.Util;
import org.hornetq.api.core.TransportConfiguration;
import org.hornetq.api.core.client.HornetQClient;
import org.hornetq.api.core.client.ServerLocator;
import torvania.hornet.SessionFactoryBundle;

/**
 * (create-session-factory connector & opts): a SessionFactoryBundle of a ServerLocator on the
 * connector (no HA), its settings from opts named as its setters (:reconnect-attempts 3,
 * :call-timeout ms, ...), and the ClientSessionFactory it opens (connected to the server).
 */
public final class hornet$create_session_factory extends RestFn {
	public int getRequiredArity() {
		return 1;
	}

	protected Object doInvoke(Object connector, Object opts) {
		ServerLocator locator = HornetQClient.createServerLocatorWithoutHA((TransportConfiguration) connector);
		// Settings are applied before the factory is opened, so they hold for it.
		hornet$add_address_settings.configure(locator, (ISeq) opts);
		try {
			return new SessionFactoryBundle(locator, locator.createSessionFactory());
		} catch (Exception e) {
			// On failure the locator is closed so it doesn't stay open, and the original exception
			// is rethrown.
			locator.close();
			throw Util.sneakyThrow(e);
		}
	}
}
