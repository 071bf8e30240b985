/*
 * Exercises torvania.hornet against a messaging server started on a free loopback port, with its
 * work directory set to a fresh temporary folder. Setup builds a netty session factory and an
 * in-VM factory, then opens one shared session with the endpoint's username and password. Each
 * test uses that session for queues, producers, consumers and an RPC client. Fressian payloads go
 * through the WRITE and READ handler maps so keywords survive the trip. Teardown shuts down the
 * session and both factories before the server, waiting on each future in turn.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.fressian.handlers.ReadHandler;
import org.fressian.handlers.WriteHandler;
import org.hornetq.api.core.client.ClientProducer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** torvania.hornet over an embedded server on loopback: messages, RPC, credentials. */
class HornetTest {
	/**
	 * Set once by start and shared by every test; session is authenticated with the "secret"
	 * password the server was started with.
	 */
	static Object server, factory, inVmFactory, session;
	/**
	 * A port the OS reported free at setup time; the probing socket is closed before the server
	 * binds it.
	 */
	static int port;
	// keywords as fressian "key" [ns name], the way the namespace's callers pass their handlers
	static final Map<Class<?>, Map<String, WriteHandler>> WRITE = Map.of(Keyword.class, Map.of("key", (w, k) -> {
		w.writeTag("key", 2);
		w.writeObject(((Keyword) k).getNamespace());
		w.writeObject(((Keyword) k).getName());
	}));
	/**
	 * Reads the two fields back in the order they were written and interns the keyword, so a
	 * round-tripped keyword is identical to the one sent.
	 */
	static final Map<String, ReadHandler> READ = Map.of("key", (r, tag, n) -> Keyword.intern((String) r.readObject(), (String) r.readObject()));
	/**
	 * Option map for the RPC server and client, carrying both handler maps under the keys they
	 * take.
	 */
	static final Object OPTS = RT.map(k("read-handlers"), READ, k("write-handlers"), WRITE);

	static IFn h(String name) {
		return Clojure.var("torvania.hornet", name);
	}

	static Keyword k(String name) {
		return Keyword.intern(name);
	}

	static Object creds(String password) {
		return RT.vector("peer", password);
	}

	@BeforeAll
	static void start() throws Exception {
		Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.hornet"));
		// Points the namespace's work-dir atom at a new temporary directory before the server
		// starts, so no earlier run's files are reused.
		Clojure.var("clojure.core", "reset!").invoke(((IDeref) h("work-dir")).deref(), Files.createTempDirectory("hornet").toString());
		// Binding port 0 lets the OS choose a free port; the try closes the socket so the server
		// can take it.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		// The endpoint credentials peer/secret are what creds("secret") must match later.
		server = h("start-server").invoke(RT.map(k("host"), "127.0.0.1", k("port"), port, k("username"), "peer", k("password"), "secret"), 2);
		factory = h("create-session-factory").invoke(h("create-connector").invoke(((IDeref) h("netty-connector-factory")).deref(),
				k("host"), "127.0.0.1", k("port"), port));
		// A second factory on the in-VM connector; the RPC server opens its own session through
		// it.
		inVmFactory = h("create-session-factory").invoke(h("create-connector").invoke(((IDeref) h("in-vm-connector-factory")).deref()));
		session = h("start-session").invoke(factory, creds("secret"));
	}

	@AfterAll
	static void stop() throws Exception {
		IFn shutdown = Clojure.var("torvania.common", "async-shutdown");
		// Sessions and factories close first and the server last, each future waited on, so no
		// client is left talking to a stopped server.
		for (Object o : new Object[] {session, factory, inVmFactory}) ((Future<?>) shutdown.invoke(o)).get();
		((Future<?>) shutdown.invoke(server)).get();
	}

	@Test
	void fressianMessagesRoundTrip() throws Exception {
		// Temporary queue on address test.novelty; the producer sends to the same address, so the
		// consumer receives its messages.
		Object queue = h("create-temporary-queue").invoke(session, "test.novelty");
		Object consumer = h("create-consumer").invoke(session, queue, k("window-size"), 4096);
		ClientProducer producer = (ClientProducer) h("create-producer").invoke(session, "test.novelty");
		IFn take = Clojure.var("torvania.queue", "take");
		Object tx = RT.map(k("t"), 42L, k("tx-data"), RT.vector(k("db/add"), "x"));
		// One object in one message; read-batch returns a vector, so a single map comes back as
		// [tx].
		assertDoesNotThrow(() -> producer.send((org.hornetq.api.core.Message) h("create-fressian-message").invoke(session, WRITE, tx)));
		assertEquals(RT.vector(tx), h("read-batch").invoke(take.invoke(consumer), READ));
		// a batch of several objects in one message
		((IFn) h("fressian-producer").invoke(session, producer, WRITE)).invoke(RT.vector(tx, k("done")));
		// Both objects come back from a single take, in the order they were written.
		assertEquals(RT.vector(tx, k("done")), h("read-batch").invoke(take.invoke(consumer), READ));
		((Future<?>) Clojure.var("torvania.common", "async-shutdown").invoke(consumer)).get();
		h("delete-queue").invoke(session, queue);
	}

	@Test
	void rpcRequestsGetTheirOwnReplies() throws Exception {
		// The RPC server gets a function that opens a new in-VM session, not the shared netty
		// session.
		Object rpcServer = h("create-rpc-server").invoke(new clojure.lang.AFunction() {
					public Object invoke() {
						return h("start-session").invoke(inVmFactory, creds("secret"));
					}
				},
				"test.rpc", "test.reply", new clojure.lang.AFunction() {
					// Squares :n, so n 7 gives {:n 7 :square 49}; a negative n throws
					// ExceptionInfo whose data the client must receive.
					public Object invoke(Object req) {
						long n = RT.longCast(RT.get(req, k("n")));
						if (n < 0) throw new ExceptionInfo("negative", RT.map(k("db/error"), k("rpc/negative")));
						return RT.map(k("n"), n, k("square"), n * n);
					}
				}, OPTS);
		// The reply address gets a random UUID suffix so this client's replies do not mix with any
		// other client's.
		Object client = h("create-rpc-client").invoke(session, "test.rpc", "test.reply." + UUID.randomUUID(), OPTS);
		// Eight threads send forty requests at once, so replies to different requests are in
		// flight together and each future must receive its own.
		ExecutorService pool = Executors.newFixedThreadPool(8);
		try {
			List<Future<Object>> replies = new ArrayList<>();
			for (long i = 0; i < 40; i++) {
				long n = i;
				replies.add(pool.submit(() -> h("rpc-request").invoke(client, RT.map(k("n"), n))));
			}
			// Checked by index: future i must hold the square of i, for example index 6 expects
			// {:n 6 :square 36}.
			for (int i = 0; i < 40; i++) assertEquals(RT.map(k("n"), (long) i, k("square"), (long) i * i), replies.get(i).get());
			// a handler that throws: the reply is the exception, with its data
			ExceptionInfo e = (ExceptionInfo) h("rpc-request").invoke(client, RT.map(k("n"), -1L));
			assertEquals("negative", e.getMessage());
			assertEquals(k("rpc/negative"), e.getData().valAt(k("db/error")));
		} finally {
			// shutdown lets queued tasks finish; client then server are shut down in finally, so
			// they close even when an assertion fails.
			pool.shutdown();
			IFn shutdown = Clojure.var("torvania.common", "async-shutdown");
			((Future<?>) shutdown.invoke(client)).get();
			((Future<?>) shutdown.invoke(rpcServer)).get();
		}
	}

	@Test
	void sessionsNeedTheEndpointCredentials() {
		// A wrong password against the peer/secret endpoint must make start-session throw.
		assertThrows(Exception.class, () -> h("start-session").invoke(factory, creds("wrong")));
		// Every connection made so far comes from loopback, so the server's set of remote IPs is
		// exactly 127.0.0.1.
		assertEquals(RT.set("127.0.0.1"), h("remote-ips").invoke(server));
	}
}
