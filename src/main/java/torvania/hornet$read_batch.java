package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (read-batch msg read-handlers): the vector of objects in the message's fressian body (one for a create-fressian-message). */
public final class hornet$read_batch extends AFunction {
	static final Var DESERIALIZER = RT.var("torvania.hornet", "create-deserializer"), INPUT_STREAM = RT.var("torvania.hornet", "input-stream");

	public Object invoke(Object msg, Object readHandlers) {
		// A new deserializer is made on every call; reading moves the body's read position, so a
		// second read of the same message starts where the first stopped.
		return ((IFn) ((IFn) DESERIALIZER.getRawRoot()).invoke(readHandlers)).invoke(((IFn) INPUT_STREAM.getRawRoot()).invoke(msg));
	}
}
