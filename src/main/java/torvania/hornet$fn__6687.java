package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;
import org.hornetq.api.core.HornetQException;
import org.hornetq.api.core.client.ClientMessage;
import org.hornetq.api.core.client.ClientProducer;
import org.hornetq.api.core.client.ClientSession;
import torvania.common.AsyncShutdown;

/**
 * (deftype RpcServer ...): the server end of the RPC layer, which create-rpc-server makes; this
 * imports it into torvania.hornet. It owns a session from session-fn, a temporary queue of the
 * request address and a producer; each request, in turn, goes to (handler request) and the reply
 * goes to the request's reply-to address (else the response address) with its correlation id. A
 * handler that throws gets an error reply [message ex-data], as does a reply that cannot be written.
 */
public final class hornet$fn__6687 extends AFunction {
	public Object invoke() {
		return Namespace.findOrCreate(Symbol.intern("torvania.hornet")).importClass(Symbol.intern("RpcServer"), RpcServer.class);
	}

	public static final class RpcServer implements AsyncShutdown {
		static final Var TEMP_QUEUE = RT.var("torvania.hornet", "create-temporary-queue"), CONSUMER = RT.var("torvania.hornet", "create-consumer"),
				SET_HANDLER = RT.var("torvania.hornet", "set-handler"), SERIALIZER = RT.var("torvania.hornet", "create-serializer"),
				DESERIALIZER = RT.var("torvania.hornet", "create-deserializer"), OUTPUT_STREAM = RT.var("torvania.hornet", "output-stream"),
				INPUT_STREAM = RT.var("torvania.hornet", "input-stream"), EX_DATA = RT.var("clojure.core", "ex-data");
		final ClientSession session;
		final ClientProducer producer;
		final String responseAddress;
		final IFn handler, serialize, deserialize;

		public RpcServer(ClientSession session, String requestAddress, String responseAddress, IFn handler, Object readHandlers, Object writeHandlers) {
			this.session = session;
			this.responseAddress = responseAddress;
			this.handler = handler;
			serialize = (IFn) hornet$fn__6648.call(SERIALIZER, writeHandlers);
			deserialize = (IFn) hornet$fn__6648.call(DESERIALIZER, readHandlers);
			try {
				// A producer with no address: each send names its own destination.
				producer = session.createProducer();
			} catch (HornetQException e) {
				throw Util.sneakyThrow(e);
			}
			// Neither the queue nor the consumer is kept; only session.close in async_shutdown
			// ends them.
			Object consumer = hornet$fn__6648.call(CONSUMER, session, hornet$fn__6648.call(TEMP_QUEUE, session, requestAddress));
			hornet$fn__6648.call(SET_HANDLER, consumer, new AFunction() {
				public Object invoke(Object m) {
					handle((ClientMessage) m);
					return null;
				}
			});
		}

		/**
		 * Runs on the delivery thread one request at a time, so a slow handler delays every later
		 * request.
		 */
		void handle(ClientMessage request) {
			Object reply;
			boolean error = false;
			try {
				// The request body is the one-element vector that RpcClient.request writes.
				reply = handler.invoke(RT.first(deserialize.invoke(hornet$fn__6648.call(INPUT_STREAM, request))));
			} catch (Throwable t) {
				// Error body [message ex-data]: message falls back to toString when null, and
				// ex-data is nil unless t carries data.
				reply = RT.vector(t.getMessage() != null ? t.getMessage() : t.toString(), ((IFn) EX_DATA.getRawRoot()).invoke(t));
				error = true;
			}
			ClientMessage m;
			try {
				m = message(request, reply, error);
			} catch (Throwable t) {
				// The fallback body holds only a string and nil; a Throwable from this call
				// propagates out of handle.
				m = message(request, RT.vector("Reply cannot be written: " + t, null), true);
			}
			// The reply goes to the request's reply-to address; responseAddress is used only when
			// that is absent.
			String to = request.getStringProperty(hornet$fn__6648.REPLY_TO);
			try {
				producer.send(to != null ? to : responseAddress, m);
			} catch (HornetQException e) {
				throw Util.sneakyThrow(e);
			}
		}

		ClientMessage message(ClientMessage request, Object body, boolean error) {
			ClientMessage m = session.createMessage(false);
			serialize.invoke(hornet$fn__6648.call(OUTPUT_STREAM, m), RT.vector(body));
			// The copied correlation id is what lets the client match this reply to its request.
			m.putStringProperty(hornet$fn__6648.CORRELATION_ID, request.getStringProperty(hornet$fn__6648.CORRELATION_ID));
			// Only error replies carry this property; the client tests its presence, not its
			// value.
			if (error) m.putBooleanProperty(hornet$fn__6648.ERROR, true);
			return m;
		}

		/** Closes the session the server owns, with its queue, consumer and producer. */
		public Object async_shutdown() {
			return hornet$fn__6607.later(() -> {
				session.close();
				return null;
			});
		}
	}
}
