/*
 * Each arity casts its Clojure args to the primitive types ClientSession.createMessage takes:
 * durable by truthiness, type and priority to byte, expiration and timestamp to long.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import org.hornetq.api.core.client.ClientSession;

/**
 * (create-message session durable), (create-message session message-type durable),
 * (create-message session message-type durable expiration timestamp priority): a new ClientMessage.
 */
public final class hornet$create_message extends AFunction {
	public Object invoke(Object session, Object durable) {
		// durable is taken as truthy, so nil or false give a non-durable message.
		return ((ClientSession) session).createMessage(RT.booleanCast(durable));
	}

	public Object invoke(Object session, Object type, Object durable) {
		// RT.byteCast throws when type lies outside the byte range.
		return ((ClientSession) session).createMessage(RT.byteCast(type), RT.booleanCast(durable));
	}

	public Object invoke(Object session, Object type, Object durable, Object expiration, Object timestamp, Object priority) {
		return ((ClientSession) session).createMessage(RT.byteCast(type), RT.booleanCast(durable), RT.longCast(expiration),
				RT.longCast(timestamp), RT.byteCast(priority));
	}
}
