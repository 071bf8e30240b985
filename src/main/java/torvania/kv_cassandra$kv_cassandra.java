package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.KeyspaceMetadata;
import com.datastax.driver.core.Session;
import com.datastax.driver.core.policies.RetryPolicy;
import torvania.kv_cassandra.CassandraKV;

/**
 * (kv-cassandra endpoint): the KVStore over a Cassandra table, endpoint being
 * {:host "127.0.0.1" :port 9042 :keyspace "ks" :table "kv"} (:port optional, 9042 by default).
 * One session per host and port is opened with retry-policy and kept in clusters; a keyspace or
 * table that does not exist there is an ex-info naming it.
 */
public final class kv_cassandra$kv_cassandra extends AFunction {
	static final Var CLUSTERS = RT.var("torvania.kv-cassandra", "clusters");
	static final Var RETRY_POLICY = RT.var("torvania.kv-cassandra", "retry-policy");
	static final Keyword HOST = Keyword.intern("host"), PORT = Keyword.intern("port"),
			KEYSPACE = Keyword.intern("keyspace"), TABLE = Keyword.intern("table");

	static Session session(String host, int port) {
		Atom clusters = (Atom) CLUSTERS.getRawRoot();
		Object addr = RT.vector(host, port);
		// The lock is on the atom object, so two callers for one host and port cannot both build a
		// Cluster. The reset is plain storage under that lock.
		synchronized (clusters) {
			Session s = (Session) RT.get(clusters.deref(), addr);
			if (s == null) {
				// The session is opened without a keyspace and is shared by every endpoint on this
				// address, whatever its keyspace.
				Cluster c = Cluster.builder().addContactPoint(host).withPort(port)
						.withRetryPolicy((RetryPolicy) ((IFn) RETRY_POLICY.getRawRoot()).invoke()).build();
				try {
					s = c.connect();
				} catch (RuntimeException e) {
					// A failed connect closes the Cluster so its resources do not outlive the
					// error. Nothing is stored, so the next call tries again.
					c.close();
					throw e;
				}
				clusters.reset(((IPersistentMap) clusters.deref()).assoc(addr, s));
			}
			return s;
		}
	}

	public Object invoke(Object endpoint) {
		String host = (String) RT.get(endpoint, HOST), ks = (String) RT.get(endpoint, KEYSPACE),
				table = (String) RT.get(endpoint, TABLE);
		Object port = RT.get(endpoint, PORT);
		// port may be a number or a numeric string; toString then parseInt accepts both, e.g. 9043
		// or "9043".
		Session s = session(host, port == null ? 9042 : Integer.parseInt(port.toString()));
		KeyspaceMetadata km = s.getCluster().getMetadata().getKeyspace(ks);
		if (km == null)
			throw new ExceptionInfo("Cassandra keyspace " + ks + " does not exist at " + host, RT.map(KEYSPACE, ks, HOST, host));
		if (km.getTable(table) == null)
			throw new ExceptionInfo("Cassandra table " + ks + "." + table + " does not exist at " + host,
					RT.map(KEYSPACE, ks, TABLE, table, HOST, host));
		// The table is keyspace-qualified because the shared session has no keyspace of its own.
		return new CassandraKV(s, ks + "." + table);
	}
}
