package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import org.hornetq.api.core.HornetQException;
import org.hornetq.api.core.client.ClientMessage;
import org.hornetq.api.core.client.ClientProducer;
import org.hornetq.api.core.client.ClientSession;

/**
 * (fressian-producer hornet-session hornet-producer write-handlers): a sender (fn [objs]) or
 * (fn [address objs]) sending objs as one non-durable message (a batch, for read-batch) through the
 * producer, to its address or the one given. Senders on other threads take turns.
 */
public final class hornet$fressian_producer extends AFunction {
	static final Var SERIALIZER = RT.var("torvania.hornet", "create-serializer"), OUTPUT_STREAM = RT.var("torvania.hornet", "output-stream");

	public Object invoke(Object session, Object producer, Object writeHandlers) {
		// The serializer is built once per sender, not once per message.
		IFn serialize = (IFn) ((IFn) SERIALIZER.getRawRoot()).invoke(writeHandlers);
		ClientProducer p = (ClientProducer) producer;
		return new AFunction() {
			public Object invoke(Object objs) {
				// With no address the message goes to the producer's own address.
				return invoke(null, objs);
			}

			public Object invoke(Object address, Object objs) {
				// createMessage(false) makes the message non-durable.
				ClientMessage msg = ((ClientSession) session).createMessage(false);
				serialize.invoke(((IFn) OUTPUT_STREAM.getRawRoot()).invoke(msg), objs);
				try {
					// Only the send is locked; creating and serializing the message run outside
					// the lock.
					synchronized (p) {
						if (address == null) p.send(msg);
						else p.send((String) address, msg);
					}
				} catch (HornetQException e) {
					throw Util.sneakyThrow(e);
				}
				return null;
			}
		};
	}
}
