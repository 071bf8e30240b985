package torvania;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.hornetq.core.security.CheckType;
import org.hornetq.core.security.Role;
import org.hornetq.spi.core.security.HornetQSecurityManager;

/**
 * (create-security-manager server-ref endpoint n): the server's security manager. A session is let
 * in when its user and password are the endpoint's :username and :password (or a user added since),
 * and, when n is not nil, the server (deref of server-ref, set once it is built) has connections
 * from at most n remote IPs (remote-ips), the new one counted. Every user so let in may do
 * everything, so roles play no part.
 */
public final class hornet$create_security_manager extends AFunction {
	static final Var REMOTE_IPS = RT.var("torvania.hornet", "remote-ips");

	public Object invoke(Object serverRef, Object endpoint, Object n) {
		// Seeded with the endpoint's pair. addUser and removeUser change it later, all under this
		// object's lock, since HashMap is not thread-safe.
		Map<String, String> users = new HashMap<>();
		users.put((String) RT.get(endpoint, Keyword.intern("username")), (String) RT.get(endpoint, Keyword.intern("password")));
		return new HornetQSecurityManager() {
			volatile boolean started;
			volatile String defaultUser;

			public synchronized boolean validateUser(String user, String password) {
				// With no user name, the default user's credentials are checked.
				String u = user == null ? defaultUser : user;
				// Objects.equals lets a null password match only a null one stored.
				if (!users.containsKey(u) || !Objects.equals(users.get(u), password)) return false;
				// Checked only once the password passes. The connecting client counts, so with n =
				// 2 it gets in while at most two IPs, its own included, are connected.
				return n == null || RT.count(((IFn) REMOTE_IPS.getRawRoot()).invoke(((IDeref) serverRef).deref())) <= RT.intCast(n);
			}

			public boolean validateUserAndRole(String user, String password, Set<Role> roles, CheckType checkType) {
				// roles and checkType are ignored, so a valid user passes every check.
				return validateUser(user, password);
			}

			public synchronized void addUser(String user, String password) {
				users.put(user, password);
			}

			public synchronized void removeUser(String user) {
				users.remove(user);
			}

			public void addRole(String user, String role) {
				// roles grant nothing here: a valid user may do everything
			}

			public void removeRole(String user, String role) {
				// as addRole
			}

			public void setDefaultUser(String user) {
				defaultUser = user;
			}

			public void start() {
				started = true;
			}

			public void stop() {
				started = false;
			}

			public boolean isStarted() {
				return started;
			}
		};
	}
}
