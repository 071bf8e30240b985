/*
 * Runs an in-process ZooKeeper server on a temporary directory and wraps a map-backed KVStore with
 * kv-zk, so the tests can see which keys reach the map and which stay in ZooKeeper. The inner
 * store's cas throws, so any cas the wrapper forwards to it fails the test. The tests expect plain
 * puts to land in the map, cas-written roots to stay out of it, and cas to refuse stale or missing
 * expected values.
 */
package torvania;

import clojure.java.api.Clojure;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import torvania.kv_cluster.KVStore;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.jupiter.api.Assertions.*;

class KvZookeeperTest {
	static ServerCnxnFactory zk;
	/**
	 * Backing data of the inner store; it is static and shared, so keys written by one test stay
	 * visible to the other.
	 */
	static final Map<String, byte[]> values = new ConcurrentHashMap<>();
	static KVStore kv;

	@BeforeAll
	static void start(@TempDir File dir) throws Exception {
		// Port 0 picks a free port and 10 caps client connections per host; the server below keeps
		// snapshots and logs in the same directory with a 2000 ms tick.
		zk = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 0), 10);
		zk.startup(new ZooKeeperServer(dir, dir, 2000));
		Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.kv-zookeeper"));
		KVStore skv = new KVStore() {
			public byte[] get(String key) { return values.get(key); }
			public void put(String key, byte[] value) { values.put(key, value); }
			public boolean cas(String key, byte[] expected, byte[] value) { throw new AssertionError(key); }
			public void delete(String key) { values.remove(key); }
		};
		kv = (KVStore) Clojure.var("torvania.kv-zookeeper", "kv-zk").invoke("127.0.0.1:" + zk.getLocalPort() + "/tv/test", skv);
	}

	@AfterAll
	static void stop() {
		zk.shutdown();
	}

	@Test
	void rootsLiveInZooKeeperAndValuesInTheStore() {
		kv.put("seg/1", new byte[] {1});
		assertArrayEquals(new byte[] {1}, values.get("seg/1"));
		assertTrue(kv.cas("db/root", null, new byte[] {2}));
		assertNull(values.get("db/root"));
		assertArrayEquals(new byte[] {1}, kv.get("seg/1"));
		assertArrayEquals(new byte[] {2}, kv.get("db/root"));
		kv.delete("seg/1");
		kv.delete("db/root");
		assertNull(kv.get("seg/1"));
		assertNull(kv.get("db/root"));
	}

	@Test
	void casRefusesAStaleValue() {
		assertTrue(kv.cas("catalog", null, new byte[] {1}));
		assertFalse(kv.cas("catalog", null, new byte[] {2}));
		assertTrue(kv.cas("catalog", new byte[] {1}, new byte[] {2}));
		assertFalse(kv.cas("catalog", new byte[] {1}, new byte[] {3}));
		// A non-null expected value on a key that was never written must fail rather than create
		// the key.
		assertFalse(kv.cas("missing", new byte[] {1}, new byte[] {3}));
		assertArrayEquals(new byte[] {2}, kv.get("catalog"));
	}
}
