package torvania;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import com.couchbase.mock.Bucket.BucketType;
import com.couchbase.mock.BucketConfiguration;
import com.couchbase.mock.CouchbaseMock;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import torvania.kv_cluster.KVStore;

import java.util.List;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;

/** torvania.kv-couchbase: a storage torvania:couchbase:// on a bucket of a CouchbaseMock server on loopback. */
class KvCouchbaseTest {
	static CouchbaseMock server;
	static String host;
	static KVStore kv;

	/**
	 * Builds a store for the named bucket through create-cluster; host must already be set by
	 * start, and the password in the query must match the one configured on the bucket.
	 */
	static KVStore cluster(String bucket) {
		return (KVStore) Clojure.var("torvania.kv-cluster", "create-cluster").invoke("torvania:couchbase://" + host + "/" + bucket + "/?password=secret");
	}

	@BeforeAll
	static void start() throws Exception {
		BucketConfiguration bc = new BucketConfiguration();
		bc.name = "torvania";
		bc.password = "secret";
		bc.type = BucketType.COUCHBASE;
		bc.numNodes = 1;
		bc.numReplicas = 0;
		bc.numVBuckets = 64;
		bc.hostname = "127.0.0.1";
		// Port 0 lets the mock choose its HTTP port, which is read back below to form host.
		server = new CouchbaseMock(0, List.of(bc));
		server.start();
		server.waitForStartup();
		host = "127.0.0.1:" + server.getHttpPort();
		// Set before the namespace loads, so that the memcached client library the store uses logs
		// through SLF4J.
		System.setProperty("net.spy.log.LoggerImpl", "net.spy.memcached.compat.log.SLF4JLogger");
		Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.kv-cluster"));
		kv = cluster("torvania");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	@Test
	void transactorAndPeersOnCouchbase() throws Exception {
		TransactorTest.peerJobs("torvania:couchbase://" + host + "/torvania/", "?password=secret", "people");
	}

	@Test
	void bigValuesAreSplitAndDeleted() {
		// About 2.5 MB of seeded random bytes; the test expects the store to keep this under extra
		// keys such as "seg/a big#0", and expects delete to remove those keys as well.
		byte[] big = new byte[2_500_000];
		new Random(7).nextBytes(big);
		kv.put("seg/a big", big);
		assertArrayEquals(big, kv.get("seg/a big"));
		kv.delete("seg/a big");
		assertNull(kv.get("seg/a big"));
		assertNull(kv.get("seg/a big#0"));
	}

	@Test
	void rootCasRefusesAStaleValue() {
		// A null expected value means the key must be absent, so the first cas creates it and the
		// second fails because the key now holds {1}; {1}->{2} then succeeds once, and repeating
		// the stale {1} fails.
		assertTrue(kv.cas("root/db", null, new byte[] {1}));
		assertFalse(kv.cas("root/db", null, new byte[] {9}));
		assertTrue(kv.cas("root/db", new byte[] {1}, new byte[] {2}));
		assertFalse(kv.cas("root/db", new byte[] {1}, new byte[] {3}));
		assertArrayEquals(new byte[] {2}, kv.get("root/db"));
	}

	@Test
	void anUnknownBucketIsNamed() {
		ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> cluster("nosuch"));
		assertTrue(e.getMessage().contains("nosuch"), e.getMessage());
	}
}
