/*
 * Runs torvania.kv-cassandra against a one-node Cassandra started as a child JVM on a loopback
 * native port. Setup resolves the server classpath with mvn into a file, fills the yaml template
 * with the temp directory and two ports, launches the daemon and polls its port until it accepts a
 * connection. It then creates keyspace tv and table tv.kv through the driver, and kv is a cluster
 * over that table shared by the tests. Teardown closes the driver's cluster and stops the process.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.Session;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import torvania.kv_cluster.KVCluster;
import torvania.kv_cluster.KVStore;
import torvania.kv_cassandra.CassandraKV;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/**
 * torvania.kv-cassandra: a storage torvania:cass:// on a table of a one-node Cassandra, which the test runs in
 * a child JVM on loopback, its classpath resolved by mvn from src/test/cassandra/pom.xml (beside it:
 * the yaml template, the JVM options and the logging).
 */
class KvCassandraTest {
	@TempDir
	static Path dir;
	static Process server;
	static int port;
	static KVStore kv;

	static int freePort() throws Exception {
		// Backlog 1 on the loopback address; the socket closes on return so the port is free to
		// take.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return s.getLocalPort();
		}
	}

	static KVStore cluster(String keyspaceTable) {
		return (KVStore) Clojure.var("torvania.kv-cluster", "create-cluster").invoke("torvania:cass://127.0.0.1:" + port + "/" + keyspaceTable + "/");
	}

	@BeforeAll
	static void start() throws Exception {
		port = freePort();
		Path res = Path.of("src/test/cassandra").toAbsolutePath(), yaml = dir.resolve("cassandra.yaml"), cp = dir.resolve("cp");
		// mvn writes the classpath to cp and its output to mvn.log, shown if the exit code is not
		// 0.
		Process mvn = new ProcessBuilder("mvn", "-B", "-q", "-f", res.resolve("pom.xml").toString(), "dependency:build-classpath",
				"-Dmdep.outputFile=" + cp).redirectErrorStream(true).redirectOutput(dir.resolve("mvn.log").toFile()).start();
		assertEquals(0, mvn.waitFor(), () -> read("mvn.log"));
		// The storage port takes a second free port and the native port the one clients connect
		// to.
		Files.writeString(yaml, Files.readString(res.resolve("cassandra.yaml")).replace("${dir}", dir.toString())
				.replace("${storage_port}", "" + freePort()).replace("${native_port}", "" + port));
		// Uses the same java as the test JVM, with options read from jvm.options through the @file
		// argument.
		server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"@" + res.resolve("jvm.options"), "-Dcassandra.config=" + yaml.toUri(), "-Dlogback.configurationFile="
				+ res.resolve("logback.xml"), "-cp", read("cp").trim(), "org.apache.cassandra.service.CassandraDaemon")
				.redirectErrorStream(true).redirectOutput(dir.resolve("server.log").toFile()).start();
		// Polls every 500 ms for up to 240 s, failing early with the server log if the process
		// dies.
		for (long end = System.currentTimeMillis() + 240_000;; Thread.sleep(500)) {
			assertTrue(server.isAlive() && System.currentTimeMillis() < end, () -> "Cassandra did not start: " + read("server.log"));
			// A refused connection is ignored and retried; the first successful connect ends the
			// wait.
			try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
				break;
			} catch (Exception e) {
			}
		}
		try (Cluster c = Cluster.builder().addContactPoint("127.0.0.1").withPort(port).build(); Session s = c.connect()) {
			s.execute("CREATE KEYSPACE tv WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1}");
			s.execute("CREATE TABLE tv.kv (id text PRIMARY KEY, rev bigint, val blob)");
		}
		Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.kv-cluster"));
		kv = cluster("tv.kv");
	}

	static String read(String file) {
		try {
			return Files.readString(dir.resolve(file));
		} catch (Exception e) {
			return e.toString();
		}
	}

	@AfterAll
	static void stop() throws Exception {
		// kv is still null if setup failed before creating it.
		if (kv != null) ((CassandraKV) ((KVCluster) kv).store).session.getCluster().close();
		server.destroy();
		server.waitFor();
	}

	@Test
	void transactorAndPeersOnCassandra() throws Exception {
		// The shared peer jobs from TransactorTest, run over this Cassandra storage.
		TransactorTest.peerJobs("torvania:cass://127.0.0.1:" + port + "/tv.kv/", "", "people");
	}

	@Test
	void rootCasRefusesAStaleValue() {
		// cas with expected null creates the key; a second with null fails since the key exists;
		// expected {1} fails once the value is {2}.
		assertTrue(kv.cas("root/db", null, new byte[] {1}));
		assertFalse(kv.cas("root/db", null, new byte[] {9}));
		assertTrue(kv.cas("root/db", new byte[] {1}, new byte[] {2}));
		assertFalse(kv.cas("root/db", new byte[] {1}, new byte[] {3}));
		assertArrayEquals(new byte[] {2}, kv.get("root/db"));
		kv.put("root/put", new byte[] {4});
		// A value written with put serves as cas's expected value.
		assertTrue(kv.cas("root/put", new byte[] {4}, new byte[] {5}));
		assertArrayEquals(new byte[] {5}, kv.get("root/put"));
		kv.delete("root/put");
		assertNull(kv.get("root/put"));
	}

	@Test
	void anUnknownKeyspaceOrTableIsNamed() {
		// An unknown keyspace or table fails at cluster creation, with its name in the message.
		ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> cluster("nosuch.kv"));
		assertTrue(e.getMessage().contains("nosuch"), e.getMessage());
		e = assertThrows(ExceptionInfo.class, () -> cluster("tv.notable"));
		assertTrue(e.getMessage().contains("tv.notable"), e.getMessage());
	}
}
