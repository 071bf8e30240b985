package torvania;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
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

/** torvania.kv-couchbase: its KVStore over a bucket of a CouchbaseMock server on loopback. */
class KvCouchbaseTest {
	static CouchbaseMock server;
	static String host;
	static KVStore kv;

	static Object conf(String bucket) {
		return RT.map(RT.keyword(null, "host"), host, RT.keyword(null, "bucket"), bucket,
				RT.keyword(null, "password"), "secret");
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
		server = new CouchbaseMock(0, List.of(bc));
		server.start();
		server.waitForStartup();
		host = "127.0.0.1:" + server.getHttpPort();
		System.setProperty("net.spy.log.LoggerImpl", "net.spy.memcached.compat.log.SLF4JLogger");
		Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.kv-couchbase"));
		kv = (KVStore) Clojure.var("torvania.kv-couchbase", "kv-couchbase").invoke(conf("torvania"));
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	@Test
	void valuesAreWrittenReadAndDeleted() {
		byte[] big = new byte[2_500_000];
		new Random(7).nextBytes(big);
		kv.put("seg/1 a", new byte[] {1, 2});
		kv.put("seg/big", big);
		assertArrayEquals(new byte[] {1, 2}, kv.get("seg/1 a"));
		assertArrayEquals(big, kv.get("seg/big"));
		assertNull(kv.get("seg/none"));
		kv.delete("seg/1 a");
		kv.delete("seg/big");
		assertNull(kv.get("seg/1 a"));
		assertNull(kv.get("seg/big"));
		assertNull(kv.get("seg/big#0"));
	}

	@Test
	void rootCasRefusesAStaleValue() {
		assertTrue(kv.cas("root/db", null, new byte[] {1}));
		assertFalse(kv.cas("root/db", null, new byte[] {9}));
		assertTrue(kv.cas("root/db", new byte[] {1}, new byte[] {2}));
		assertFalse(kv.cas("root/db", new byte[] {1}, new byte[] {3}));
		assertArrayEquals(new byte[] {2}, kv.get("root/db"));
	}

	@Test
	void anUnknownBucketIsNamed() {
		IFn open = Clojure.var("torvania.kv-couchbase", "kv-couchbase-");
		ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> open.invoke(conf("nosuch")));
		assertTrue(e.getMessage().contains("nosuch"), e.getMessage());
	}
}
