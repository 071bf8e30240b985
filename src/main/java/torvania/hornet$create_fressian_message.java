package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * (create-fressian-message session lookup obj & message-args): a message (create-message session
 * & message-args, or a non-durable one when none are given) whose body is obj written with the
 * write handlers lookup (as create-serializer takes them). read-batch reads it back as [obj].
 */
public final class hornet$create_fressian_message extends RestFn {
	static final Var CREATE_MESSAGE = RT.var("torvania.hornet", "create-message"), SERIALIZER = RT.var("torvania.hornet", "create-serializer"),
			OUTPUT_STREAM = RT.var("torvania.hornet", "output-stream");

	public int getRequiredArity() {
		return 3;
	}

	protected Object doInvoke(Object session, Object lookup, Object obj, Object messageArgs) {
		// With no message-args, this is (create-message session false), a non-durable message.
		Object msg = ((IFn) CREATE_MESSAGE.getRawRoot()).applyTo(RT.cons(session, messageArgs == null ? RT.list(false) : messageArgs));
		((IFn) ((IFn) SERIALIZER.getRawRoot()).invoke(lookup)).invoke(((IFn) OUTPUT_STREAM.getRawRoot()).invoke(msg), RT.vector(obj));
		return msg;
	}
}
