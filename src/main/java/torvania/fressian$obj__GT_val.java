package torvania;

import clojure.lang.AFunction;
import clojure.lang.Util;
import org.fressian.FressianWriter;

import java.io.ByteArrayOutputStream;

/** (obj->val write-handlers): the encoder fn of one object to the bytes stored for it, written with the given handlers and a footer. */
public final class fressian$obj__GT_val extends AFunction {
	public static byte[] encode(Object obj, Object handlers) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// try-with-resources closes the writer before toByteArray reads out.
		try(FressianWriter w = fressian$create_writer.writer(out, handlers)) {
			w.writeObject(obj);
			// The footer comes after the single object written.
			w.writeFooter();
		} catch(java.io.IOException e) {
			// A writer error is rethrown as the same IOException, unwrapped.
			throw Util.sneakyThrow(e);
		}
		return out.toByteArray();
	}

	public Object invoke(Object handlers) {
		return new AFunction() {
			public Object invoke(Object obj) {
				return encode(obj, handlers);
			}
		};
	}
}
