package torvania;

import clojure.lang.AFunction;
import clojure.lang.Util;
import org.fressian.FressianReader;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

/** (val->obj read-handlers): the decoder fn of stored bytes (byte[] or ByteBuffer; nil gives nil) back to the object, read with the given handlers. */
public final class fressian$val__GT_obj extends AFunction {
	public static Object decode(Object val, Object handlers) {
		// nil gives nil, so an absent stored value decodes without error.
		if(val == null)
			return null;
		byte[] b;
		if(val instanceof ByteBuffer) {
			// duplicate() leaves the caller's buffer position unchanged. Only the bytes from
			// position to limit are decoded.
			ByteBuffer bb = ((ByteBuffer) val).duplicate();
			b = new byte[bb.remaining()];
			bb.get(b);
		} else
			b = (byte[]) val;
		try(FressianReader r = fressian$create_reader.reader(new ByteArrayInputStream(b), handlers)) {
			return r.readObject();
		} catch(java.io.IOException e) {
			throw Util.sneakyThrow(e);
		}
	}

	public Object invoke(Object handlers) {
		return new AFunction() {
			public Object invoke(Object val) {
				return decode(val, handlers);
			}
		};
	}
}
