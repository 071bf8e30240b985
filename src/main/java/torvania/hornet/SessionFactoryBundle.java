package torvania.hornet;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import org.hornetq.api.core.HornetQException;
import org.hornetq.api.core.client.ClientSession;
import org.hornetq.api.core.client.ClientSessionFactory;
import org.hornetq.api.core.client.ServerLocator;
import org.hornetq.api.core.client.SessionFailureListener;
import torvania.common.AsyncShutdown;
import torvania.hornet$fn__6607;

/**
 * What create-session-factory makes: the ServerLocator and the ClientSessionFactory it opened.
 * start-session* opens a session as user (first of creds) with password (second), options
 * :pre-acknowledge (default false) and :on-failure (fn [exception failed-over?]), and starts it.
 * async-shutdown closes the factory and the locator.
 */
public final class SessionFactoryBundle implements HornetImpl, AsyncShutdown {
	static final Var FAILURE_LISTENER = RT.var("torvania.hornet", "wrap-as-failure-listener");
	public final ServerLocator locator;
	public final ClientSessionFactory factory;

	public SessionFactoryBundle(ServerLocator locator, ClientSessionFactory factory) {
		this.locator = locator;
		this.factory = factory;
	}

	public Object start_session_STAR_(Object creds, Object args) {
		// Options alternate keys and values; no args gives an empty map, so both options take
		// their defaults.
		Object opts = PersistentHashMap.create(RT.seq(args));
		try {
			// xa false, autoCommitSends true, autoCommitAcks true; missing creds pass as null user
			// and password.
			ClientSession s = factory.createSession((String) RT.nth(creds, 0, null), (String) RT.nth(creds, 1, null), false, true, true,
					RT.booleanCast(RT.get(opts, Keyword.intern("pre-acknowledge"))), locator.getAckBatchSize());
			Object onFailure = RT.get(opts, Keyword.intern("on-failure"));
			// The listener is added before start, so a failure right after start still reaches it.
			if (onFailure != null) s.addFailureListener((SessionFailureListener) ((IFn) FAILURE_LISTENER.getRawRoot()).invoke(onFailure));
			// A session must be started before its consumers receive messages.
			s.start();
			return s;
		} catch (HornetQException e) {
			throw Util.sneakyThrow(e);
		}
	}

	public Object async_shutdown() {
		return hornet$fn__6607.later(() -> {
			// The factory is closed before the locator that created it.
			factory.close();
			locator.close();
			return null;
		});
	}
}
