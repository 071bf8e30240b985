package torvania;

import clojure.java.api.Clojure;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;
import torvania.kv_cluster.KVStore;
import torvania.stubs.RiakStandIn;

import static org.junit.jupiter.api.Assertions.*;

class RiakKvTest {
	@Test
	void storeFromConfPutsGetsAndDeletesOverHttp() throws Exception {
		Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.riak-kv"));
		HttpServer server = RiakStandIn.start(0);
		try {
			Object conf = Clojure.read("{:host \"127.0.0.1\" :port " + server.getAddress().getPort()
					+ " :interface :http :bucket \"tv\"}");
			KVStore kv = (KVStore) Clojure.var("torvania.riak-kv", "storage-from-conf").invoke(conf);
			assertNull(kv.get("db-1/seg 1"));
			kv.put("db-1/seg 1", new byte[] {1, 2, 3});
			kv.put("db-1/seg 2", new byte[0]);
			assertArrayEquals(new byte[] {1, 2, 3}, kv.get("db-1/seg 1"));
			assertArrayEquals(new byte[0], kv.get("db-1/seg 2"));
			kv.delete("db-1/seg 1");
			assertNull(kv.get("db-1/seg 1"));
			// roots are swapped in ZooKeeper, never here
			assertThrows(UnsupportedOperationException.class, () -> kv.cas("db-1", null, new byte[] {9}));
		} finally {
			server.stop(0);
		}
	}
}
