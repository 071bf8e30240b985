package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of torvania.hornet: refers clojure.core (no name here shadows it), requires
 * torvania.common and torvania.queue (whose protocols it extends) and torvania.require, through
 * which torvania.fressian (the default message handlers) is loaded when on the classpath, and
 * imports the HornetQ classes its arglists name as tags.
 */
public final class hornet$loading__4910__auto__ extends AFunction {
	static final Var REFER = RT.var("clojure.core", "refer"), REQUIRE = RT.var("clojure.core", "require"),
			MAYBE_REQUIRE = RT.var("torvania.require", "maybe-require");

	public Object invoke() {
		((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
		((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.common"), Symbol.intern("torvania.queue"), Symbol.intern("torvania.require"));
		((IFn) MAYBE_REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.fressian"));
		Namespace ns = Namespace.findOrCreate(Symbol.intern("torvania.hornet"));
		// These imports let the namespace's short-named tags resolve; they run after the requires.
		for (Class<?> c : new Class<?>[] {org.hornetq.api.core.TransportConfiguration.class, org.hornetq.core.server.HornetQServer.class,
				org.hornetq.core.server.impl.HornetQServerImpl.class, org.hornetq.core.config.impl.ConfigurationImpl.class,
				org.hornetq.api.core.client.ClientSession.class, org.hornetq.api.core.client.ClientConsumer.class,
				org.hornetq.api.core.client.ClientProducer.class, org.hornetq.api.core.client.ClientMessage.class})
			ns.importClass(c);
		return null;
	}
}
