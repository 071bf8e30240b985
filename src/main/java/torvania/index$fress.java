package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.nio.ByteBuffer;

/** (fress val handlers) -> ByteBuffer: val encoded by fressian with the write-handler map handlers. */
public final class index$fress extends AFunction {
	static final Var OBJ_VAL = RT.var("torvania.fressian", "obj->val");

	static byte[] bytes(Object val, Object handlers) {
		// obj->val is called on every encode to get the encoder for these handlers.
		return (byte[]) ((IFn) ((IFn) OBJ_VAL.getRawRoot()).invoke(handlers)).invoke(val);
	}

	public Object invoke(Object val, Object handlers) {
		// wrap does not copy. The buffer's position is 0 and its limit is the array length.
		return ByteBuffer.wrap(bytes(val, handlers));
	}
}
