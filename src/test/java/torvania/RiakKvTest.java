/*
 * Tests a KVStore that torvania.kv-cluster/create-cluster builds over the HTTP server from
 * RiakStandIn, with an embedded ZooKeeper server beside it. start brings up both servers on
 * ephemeral ports and loads the Clojure namespace. storage() and cluster() read the bound Riak
 * port, so they work only after start. One test runs TransactorTest.peerJobs with a zk parameter
 * and then checks where the catalog root was written. The other uses no zk, checks put, get and
 * delete on plain keys, and expects cas to be refused.
 */
package torvania;

import clojure.java.api.Clojure;
import com.sun.net.httpserver.HttpServer;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import torvania.kv_cluster.KVStore;
import torvania.stubs.RiakStandIn;

import java.io.File;
import java.net.InetSocketAddress;

import static org.junit.jupiter.api.Assertions.*;

/** A storage torvania:riak:// on the Riak stand-in (stubs/), its roots in an in-process ZooKeeper. */
class RiakKvTest {
	static HttpServer riak;
	static ServerCnxnFactory zk;

	static String storage() {
		// The server was started on port 0, so the real port is read back from its address.
		return "torvania:riak://127.0.0.1:" + riak.getAddress().getPort() + "/tv/";
	}

	static KVStore cluster(String query) {
		// The query is appended as it stands, so it must be "" or begin with "?".
		return (KVStore) Clojure.var("torvania.kv-cluster", "create-cluster").invoke(storage() + query);
	}

	@BeforeAll
	static void start(@TempDir File dir) throws Exception {
		riak = RiakStandIn.start(0);
		// Binds an ephemeral loopback port and allows at most 10 client connections.
		zk = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 0), 10);
		// One temporary directory holds both snapshots and logs, with a tick time of 2000 ms.
		zk.startup(new ZooKeeperServer(dir, dir, 2000));
		Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.kv-cluster"));
	}

	@AfterAll
	static void stop() {
		zk.shutdown();
		riak.stop(0);
	}

	@Test
	void transactorAndPeersOnRiakWithZooKeeper() throws Exception {
		String query = "?interface=http&zk=127.0.0.1:" + zk.getLocalPort();
		TransactorTest.peerJobs(storage(), query, "people");
		assertNotNull(cluster(query).get("catalog"));
		assertNull(cluster("").get("catalog"), "roots live in ZooKeeper, not in the bucket");
	}

	@Test
	void withoutZooKeeperTheBucketRefusesRoots() {
		KVStore kv = cluster("");
		// The key holds a slash and a space, and the value is empty: get must return an empty
		// array, not null.
		kv.put("db-1/seg 2", new byte[0]);
		assertArrayEquals(new byte[0], kv.get("db-1/seg 2"));
		kv.delete("db-1/seg 2");
		assertNull(kv.get("db-1/seg 2"));
		assertThrows(UnsupportedOperationException.class, () -> kv.cas("db-1", null, new byte[] {9}));
	}
}
