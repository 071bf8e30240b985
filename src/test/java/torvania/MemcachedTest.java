package torvania;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import net.spy.memcached.MemcachedClient;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;

/** Runs Debian's memcached (apt-get install memcached) on a free loopback port. */
class MemcachedTest {
	static Process memcached;
	static int port;
	static final Object MISS = new Object();

	static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
	}

	static IFn fn(String ns, String name) {
		return Clojure.var(ns, name);
	}

	@BeforeAll
	static void start() throws Exception {
		port = freePort();
		memcached = new ProcessBuilder("memcached", "-l", "127.0.0.1", "-p", "" + port, "-u", "root").inheritIO().start();
		for (long end = System.nanoTime() + 5_000_000_000L; ; Thread.sleep(20)) {
			try (Socket s = new Socket("127.0.0.1", port)) { break; } catch (Exception e) { if (System.nanoTime() > end) throw e; }
		}
		Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.memcached"));
	}

	@AfterAll
	static void stop() {
		memcached.destroy();
	}

	@Test
	void valuesThatFitGoThroughTheCacheTier() throws Exception {
		MemcachedClient client = (MemcachedClient) fn("torvania.memcached", "connect-client").invoke("127.0.0.1:" + port, true);
		for (long end = System.nanoTime() + 5_000_000_000L; client.getAvailableServers().isEmpty(); Thread.sleep(10))
			assertTrue(System.nanoTime() < end, "memcached not connected");
		Object cache = fn("torvania.memcached", "get-cache").invoke();
		IFn fits = fn("torvania.memcached", "fits-in-memcached?");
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
		Object lookup = fn("torvania.cache", "lookup-cache").invoke(store, cache, fits);
		IFn get = fn("torvania.cache", "get-from-cache");
		assertArrayEquals(new byte[] {7}, (byte[]) get.invoke(lookup, "small", MISS));
		assertSame(big, get.invoke(lookup, "big", MISS));
		assertArrayEquals(new byte[] {7}, (byte[]) get.invoke(cache, "small", MISS));
		assertSame(MISS, get.invoke(cache, "big", MISS));
	}

	@Test
	void aServerDownIsAMiss() throws Exception {
		fn("torvania.memcached", "connect-client").invoke("127.0.0.1:" + freePort(), true);
		Object cache = fn("torvania.memcached", "get-cache").invoke();
		fn("torvania.cache", "put").invoke(cache, "k", new byte[] {1});
		long start = System.nanoTime();
		assertSame(MISS, fn("torvania.cache", "get-from-cache").invoke(cache, "k", MISS));
		assertTrue(System.nanoTime() - start < 1_000_000_000L, "a miss waits for no timeout");
	}
}
