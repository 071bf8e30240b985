package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Namespace;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import org.hornetq.api.core.client.ClientMessage;
import org.hornetq.api.core.client.ClientProducer;
import org.hornetq.api.core.client.ClientSession;
import org.hornetq.api.core.client.SessionFailureListener;
import torvania.common.AsyncShutdown;

/**
 * (deftype RpcClient ...): the client end of the RPC layer, which create-rpc-client makes; this
 * imports it into torvania.hornet. A request is a message to the request address with a fresh
 * correlation id and the client's response address as reply-to; the reply to it (a message with
 * the same correlation id, on a temporary queue of the response address) completes that request
 * only, so requests from many threads each get their own reply.
 */
public final class hornet$fn__6648 extends AFunction {
	public Object invoke() {
		return Namespace.findOrCreate(Symbol.intern("torvania.hornet")).importClass(Symbol.intern("RpcClient"), RpcClient.class);
	}

	static final String CORRELATION_ID = "correlation-id", REPLY_TO = "reply-to", ERROR = "error";

	/**
	 * Applies the var's root value with args spread; a thread binding of the var is not seen.
	 */
	static Object call(Var v, Object... args) {
		return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
	}

	/** The value of a reply: its object, or for an error reply [message data] the ExceptionInfo. */
	static Object value(ClientMessage m, IFn deserialize, IFn inputStream) {
		// Bodies hold a one-element vector, as both ends write them, so first yields the value.
		Object v = RT.first(deserialize.invoke(inputStream.invoke(m)));
		if (!m.containsProperty(ERROR)) return v;
		// An error body is [message data]; data may be a Clojure map or a Java Map, and anything
		// else becomes an empty map.
		Object data = RT.second(v);
		return new ExceptionInfo((String) RT.first(v), data instanceof IPersistentMap ? (IPersistentMap) data
				: data instanceof Map ? PersistentArrayMap.create((Map) data) : PersistentArrayMap.EMPTY);
	}

	public static final class RpcClient implements AsyncShutdown {
		static final Var TEMP_QUEUE = RT.var("torvania.hornet", "create-temporary-queue"), DELETE_QUEUE = RT.var("torvania.hornet", "delete-queue"),
				PRODUCER = RT.var("torvania.hornet", "create-producer"), CONSUMER = RT.var("torvania.hornet", "create-consumer"),
				SET_HANDLER = RT.var("torvania.hornet", "set-handler"), FAILURE_LISTENER = RT.var("torvania.hornet", "wrap-as-failure-listener"),
				SERIALIZER = RT.var("torvania.hornet", "create-serializer"), DESERIALIZER = RT.var("torvania.hornet", "create-deserializer"),
				OUTPUT_STREAM = RT.var("torvania.hornet", "output-stream"), INPUT_STREAM = RT.var("torvania.hornet", "input-stream");
		final ClientSession session;
		final ClientProducer producer;
		final Object queue, consumer;
		final String responseAddress;
		final IFn serialize;
		/**
		 * Waiting requests by correlation id, shared by caller threads, the delivery thread and
		 * the failure listener.
		 */
		final Map<String, CompletableFuture<Object>> pending = new ConcurrentHashMap<>();

		public RpcClient(ClientSession session, String requestAddress, String responseAddress, Object readHandlers, Object writeHandlers) {
			this.session = session;
			this.responseAddress = responseAddress;
			serialize = (IFn) call(SERIALIZER, writeHandlers);
			IFn deserialize = (IFn) call(DESERIALIZER, readHandlers), in = (IFn) INPUT_STREAM.getRawRoot();
			producer = (ClientProducer) call(PRODUCER, session, requestAddress);
			queue = call(TEMP_QUEUE, session, responseAddress);
			consumer = call(CONSUMER, session, queue);
			call(SET_HANDLER, consumer, new AFunction() {
				public Object invoke(Object m) {
					// remove, not get, so a reply completes its request at most once; a reply
					// whose id is unknown or already removed is dropped.
					CompletableFuture<Object> f = pending.remove(((ClientMessage) m).getStringProperty(CORRELATION_ID));
					if (f != null) {
						try {
							// A reply that cannot be deserialized fails only its own request.
							f.complete(value((ClientMessage) m, deserialize, in));
						} catch (Throwable e) {
							f.completeExceptionally(e);
						}
					}
					return null;
				}
			});
			// On connection failure every waiting request is failed, so no caller stays blocked in
			// f.get.
			session.addFailureListener((SessionFailureListener) call(FAILURE_LISTENER, new AFunction() {
				public Object invoke(Object e, Object failedOver) {
					failAll((Throwable) e);
					return null;
				}
			}));
		}

		/** Sends request and waits for its reply; throws when the connection fails or the client is shut down first. */
		public Object request(Object request) {
			String id = UUID.randomUUID().toString();
			CompletableFuture<Object> f = new CompletableFuture<>();
			// Registered before the send, so a reply arriving before f.get still finds its future.
			pending.put(id, f);
			try {
				ClientMessage m = session.createMessage(false);
				serialize.invoke(call(OUTPUT_STREAM, m), RT.vector(request));
				m.putStringProperty(CORRELATION_ID, id);
				m.putStringProperty(REPLY_TO, responseAddress);
				// One producer serves every caller thread, so sends on it take turns.
				synchronized (producer) {
					producer.send(m);
				}
				// Waits with no timeout; an error reply returns its ExceptionInfo as the value
				// instead of throwing it.
				return f.get();
			} catch (ExecutionException e) {
				// The cause is thrown as is: the session failure, the shutdown's
				// IllegalStateException, or a reply that could not be read.
				throw Util.sneakyThrow(e.getCause());
			} catch (Exception e) {
				throw Util.sneakyThrow(e);
			} finally {
				// Runs on every exit, so a failed send or an interrupted wait leaves no entry
				// behind.
				pending.remove(id);
			}
		}

		void failAll(Throwable cause) {
			// The key set of a ConcurrentHashMap is weakly consistent, so a request added during
			// the loop may escape this pass.
			for (String id : pending.keySet()) {
				// Whichever of this loop and the reply handler removes the entry is the one that
				// completes it.
				CompletableFuture<Object> f = pending.remove(id);
				if (f != null) f.completeExceptionally(cause);
			}
		}

		/** Fails the requests still waiting, then closes the consumer and producer and deletes the reply queue. */
		public Object async_shutdown() {
			// Requests are failed before anything is closed, so no caller keeps waiting for a
			// reply that will never be delivered.
			failAll(new IllegalStateException("RPC client to " + producer.getAddress() + " is shut down"));
			return hornet$fn__6607.later(() -> {
				((org.hornetq.api.core.client.ClientConsumer) consumer).close();
				producer.close();
				call(DELETE_QUEUE, session, queue);
				return null;
			});
		}
	}
}
