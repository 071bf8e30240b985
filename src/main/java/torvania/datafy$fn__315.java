package torvania;

import clojure.lang.AFunction;
import clojure.lang.Named;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * (defmethod data-to-object :default [klass data]): data that is already a klass stays as it is;
 * keywords and numbers become strings, numbers the boxed number type asked for, byte arrays
 * ByteBuffers. A map for a bean class, or anything else, has no conversion unless a method was
 * registered for its dispatch value ([:map Bean], [:atom Enum]): that is an error.
 */
public final class datafy$fn__315 extends AFunction {
	public Object invoke(Object klass, Object data) {
		// Boxing klass lets a primitive setter type such as long accept a Long value.
		Class<?> c = datafy$fn__308.boxed((Class<?>) klass);
		// nil converts to nil for every class.
		if (data == null || c.isInstance(data)) return data;
		if (!(data instanceof Map)) {
			// For example, :us-east-1 becomes "us-east-1" and 5 becomes "5".
			if (c == String.class) return data instanceof Named ? ((Named) data).getName() : data.toString();
			if (data instanceof Number) {
				Number n = (Number) data;
				if (c == Long.class) return n.longValue();
				// The narrowing is silent: 3000000000 becomes -1294967296.
				if (c == Integer.class) return n.intValue();
				if (c == Double.class) return n.doubleValue();
			}
			if (c == ByteBuffer.class && data instanceof byte[]) return ByteBuffer.wrap((byte[]) data);
		}
		// data is never nil here, because nil returned earlier.
		throw new IllegalArgumentException("No data-to-object conversion of " + data.getClass().getName() + " to " + c.getName());
	}
}
