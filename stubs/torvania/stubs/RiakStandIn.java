// A stand-in for the Riak key/value server (no registry serves it); see the class comment.
package torvania.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A STAND-IN, not the real key/value server: an in-memory server speaking the few requests of the
 * HTTP interface that the riak-client 1.4 calls of torvania.riak-kv make (no registry serves that
 * server). GET, PUT/POST and DELETE on /riak/<bucket>/<key> fetch, store and delete a value per
 * bucket and key; a fetch answers 404 for a key absent, else 200 with the value, its content type
 * and a vclock. Nothing is kept across restarts. Start it by hand with
 * {@code java -cp target/classes torvania.stubs.RiakStandIn [port]} (default 8098, on 127.0.0.1).
 */
public final class RiakStandIn {
	record Stored(byte[] value, String contentType, String vclock) {}

	final Map<String, Stored> values = new ConcurrentHashMap<>();
	final AtomicLong clock = new AtomicLong();

	/** Starts a server on 127.0.0.1:port (0: a free port); its getAddress() tells the port. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/riak/", new RiakStandIn()::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8098);
		System.out.println("stand-in key/value server on http://127.0.0.1:" + server.getAddress().getPort() + "/riak");
	}

	void handle(HttpExchange ex) throws IOException {
		try (ex) {
			// /riak/<bucket>/<key>, both still percent-encoded in the raw path
			String[] parts = ex.getRequestURI().getRawPath().split("/", 4);
			if (parts.length < 4) {
				ex.sendResponseHeaders(400, -1);
				return;
			}
			String id = parts[2] + "/" + parts[3];
			switch (ex.getRequestMethod()) {
				case "GET" -> {
					Stored s = values.get(id);
					if (s == null) {
						ex.sendResponseHeaders(404, -1);
						return;
					}
					ex.getResponseHeaders().add("Content-Type", s.contentType());
					ex.getResponseHeaders().add("X-Riak-Vclock", s.vclock());
					ex.getResponseHeaders().add("ETag", "\"" + s.vclock() + "\"");
					ex.sendResponseHeaders(200, s.value().length == 0 ? -1 : s.value().length);
					ex.getResponseBody().write(s.value());
				}
				case "PUT", "POST" -> {
					String type = ex.getRequestHeaders().getFirst("Content-Type");
					// Any X-Riak-Vclock sent is ignored, unlike Riak, which reads it on a store.
					String vclock = Base64.getEncoder().encodeToString(
							("v" + clock.incrementAndGet()).getBytes(StandardCharsets.US_ASCII));
					values.put(id, new Stored(ex.getRequestBody().readAllBytes(),
							type == null ? "application/octet-stream" : type, vclock));
					ex.getResponseHeaders().add("X-Riak-Vclock", vclock);
					ex.sendResponseHeaders(204, -1);
				}
				case "DELETE" -> ex.sendResponseHeaders(values.remove(id) == null ? 404 : 204, -1);
				default -> ex.sendResponseHeaders(405, -1);
			}
		}
	}
}
