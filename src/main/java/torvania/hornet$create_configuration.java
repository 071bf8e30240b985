package torvania;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import org.hornetq.api.core.TransportConfiguration;
import org.hornetq.core.config.impl.ConfigurationImpl;

/**
 * (create-configuration host port encrypt-channel): the embedded server's configuration: a netty
 * acceptor on host:port (SSL when encrypt-channel) and an in-VM acceptor, persistence off (its
 * directories under @work-dir), security on, no JMX, and a cluster password nobody knows (so the
 * built-in cluster user cannot get past the security manager).
 */
public final class hornet$create_configuration extends AFunction {
	static final Var CREATE_ACCEPTOR = RT.var("torvania.hornet", "create-acceptor"), WORK_DIR = RT.var("torvania.hornet", "work-dir"),
			NETTY = RT.var("torvania.hornet", "netty-acceptor-factory"), IN_VM = RT.var("torvania.hornet", "in-vm-acceptor-factory");

	public Object invoke(Object host, Object port, Object encryptChannel) {
		IFn acceptor = (IFn) CREATE_ACCEPTOR.getRawRoot();
		Set<TransportConfiguration> acceptors = new HashSet<>();
		acceptors.add((TransportConfiguration) acceptor.invoke(NETTY.getRawRoot(), Keyword.intern("host"), host,
				Keyword.intern("port"), port, Keyword.intern("ssl-enabled"), RT.booleanCast(encryptChannel)));
		acceptors.add((TransportConfiguration) acceptor.invoke(IN_VM.getRawRoot()));
		ConfigurationImpl c = new ConfigurationImpl();
		c.setAcceptorConfigurations(acceptors);
		// Persistence is off, yet the directories below are still set, all under the work dir.
		c.setPersistenceEnabled(false);
		c.setSecurityEnabled(true);
		c.setJMXManagementEnabled(false);
		// A new random password on every call, handed to no one.
		c.setClusterPassword(UUID.randomUUID().toString());
		// work-dir is read once, when the configuration is built. Later changes to it don't move
		// these directories.
		String dir = (String) ((IDeref) WORK_DIR.getRawRoot()).deref();
		c.setJournalDirectory(new File(dir, "journal").getPath());
		c.setBindingsDirectory(new File(dir, "bindings").getPath());
		c.setPagingDirectory(new File(dir, "paging").getPath());
		c.setLargeMessagesDirectory(new File(dir, "large-messages").getPath());
		return c;
	}
}
