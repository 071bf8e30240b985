/*
 * Starts a memcached process on a free loopback port before all tests and loads
 * torvania.memcached. One test runs peers on a Riak-style store with ZooKeeper roots, checks they
 * read through memcached, kills the process and checks a new peer still reads; the other checks
 * the size limit and that the cache tier keeps only values that fit. The static process handle is
 * shared: the peer test restarts memcached on the same port in its finally block, so later tests
 * and stop still find a live process.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import com.sun.net.httpserver.HttpServer;
import net.spy.memcached.MemcachedClient;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import torvania.stubs.RiakStandIn;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;

/** Runs Debian's memcached (apt-get install memcached) on a free loopback port. */
class MemcachedTest {
	static Process memcached;
	static int port;
	/**
	 * Sentinel default passed to get-from-cache; it is compared by identity to detect a miss.
	 */
	static final Object MISS = new Object();

	static int freePort() throws Exception {
		// Binding port 0 and closing at once yields a port the OS reported free; memcached binds
		// it afterwards.
		try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
	}

	static IFn fn(String ns, String name) {
		return Clojure.var(ns, name);
	}

	@BeforeAll
	static void start() throws Exception {
		port = freePort();
		serve();
		Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.memcached"));
	}

	static void serve() throws Exception {
		// memcached refuses to start as root unless -u names a user, so this lets it run when the
		// tests run as root.
		memcached = new ProcessBuilder("memcached", "-l", "127.0.0.1", "-p", "" + port, "-u", "root").inheritIO().start();
		// Polls every 20 ms until a TCP connect succeeds, and rethrows the last connect error once
		// 5 seconds have passed.
		for (long end = System.nanoTime() + 5_000_000_000L; ; Thread.sleep(20)) {
			try (Socket s = new Socket("127.0.0.1", port)) { break; } catch (Exception e) { if (System.nanoTime() > end) throw e; }
		}
	}

	@AfterAll
	static void stop() {
		memcached.destroy();
	}

	static MemcachedClient connect() throws Exception {
		// The client connects in the background, so this waits up to 5 seconds for it to list a
		// server as available.
		MemcachedClient client = (MemcachedClient) fn("torvania.memcached", "connect-client").invoke("127.0.0.1:" + port, true);
		for (long end = System.nanoTime() + 5_000_000_000L; client.getAvailableServers().isEmpty(); Thread.sleep(10))
			assertTrue(System.nanoTime() < end, "memcached not connected");
		return client;
	}

	static long hits(MemcachedClient client) {
		// Reads get_hits from the stats of the first server, the only one here; the count is
		// cumulative, so callers compare readings taken before and after.
		return Long.parseLong(client.getStats().values().iterator().next().get("get_hits"));
	}

	/** Peers on Riak storage (the stand-in, roots in ZooKeeper) with memcached=, then with memcached down. */
	@Test
	void peersReadThroughMemcachedAndWithoutIt(@TempDir File dir) throws Exception {
		MemcachedClient client = connect();
		HttpServer riak = RiakStandIn.start(0);
		ServerCnxnFactory zk = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 0), 10);
		zk.startup(new ZooKeeperServer(dir, dir, 2000));
		try {
			String uri = TransactorTest.peerJobs("torvania:riak://127.0.0.1:" + riak.getAddress().getPort() + "/tv/",
					"?zk=127.0.0.1:" + zk.getLocalPort() + "&memcached=127.0.0.1:" + port, "people");
			Object names = Clojure.read("#{[\"Ann\"] [\"Bob\"]}");
			// Read after peerJobs, so only the hits caused by peer 3 raise the count checked
			// below.
			long hits = hits(client);
			assertEquals(names, TransactorTest.names(((Connection) TransactorTest.api("connect", uri + "&peer=3")).db()));
			assertTrue(hits(client) > hits, "a new peer reads from memcached what the second one read first");
			memcached.destroy();
			// waitFor makes sure the process is gone before peer 4 connects, so peer 4 must read
			// without the cache.
			memcached.waitFor();
			assertEquals(names, TransactorTest.names(((Connection) TransactorTest.api("connect", uri + "&peer=4")).db()));
		} finally {
			zk.shutdown();
			riak.stop(0);
			// Restarts memcached on the same port for the tests that follow and for stop.
			if (!memcached.isAlive()) serve();
		}
	}

	@Test
	void valuesThatFitGoThroughTheCacheTier() throws Exception {
		MemcachedClient client = connect();
		Object cache = fn("torvania.memcached", "get-cache").invoke();
		IFn fits = fn("torvania.memcached", "fits-in-memcached?");
		// The limit is one mebibyte minus 512 bytes: 1048064 bytes fit, while 1048065 do not.
		byte[] largest = new byte[1024 * 1024 - 512], big = new byte[1024 * 1024 - 511];
		new Random(1).nextBytes(largest);
		assertEquals(true, fits.invoke(largest));
		assertEquals(false, fits.invoke(big));
		// the largest value that fits is stored even under the longest key memcached takes
		String longKey = "k".repeat(250);
		fn("torvania.cache", "put").invoke(cache, longKey, largest);
		assertArrayEquals(largest, (byte[]) fn("torvania.cache", "gcache-get").invoke(cache, longKey));
		// as the cluster reads: through the tier, which keeps only what fits
		Object store = Clojure.var("clojure.core", "hash-map").invoke("small", new byte[] {7}, "big", big);
		// Layers the cache over a plain map store and uses fits to decide what the cache may keep.
		Object lookup = fn("torvania.cache", "lookup-cache").invoke(store, cache, fits);
		IFn get = fn("torvania.cache", "get-from-cache");
		assertArrayEquals(new byte[] {7}, (byte[]) get.invoke(lookup, "small", MISS));
		// The big value comes back as the very array from the map; the direct cache reads below
		// show the lookup cached small but not big.
		assertSame(big, get.invoke(lookup, "big", MISS));
		assertArrayEquals(new byte[] {7}, (byte[]) get.invoke(cache, "small", MISS));
		assertSame(MISS, get.invoke(cache, "big", MISS));
	}
}
