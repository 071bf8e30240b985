package torvania;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.Map;
import org.fressian.FressianReader;
import org.fressian.handlers.ILookup;
import org.fressian.impl.MapLookup;

/**
 * (create-deserializer read-handlers): (fn [in]) reading the InputStream to its end with one
 * FressianReader, returning the vector of objects read. read-handlers is a map {tag ReadHandler},
 * or a fressian ILookup as is; nil: torvania.fressian/user-read-handlers when loaded.
 */
public final class hornet$create_deserializer extends AFunction {
	static final Var USER_READ_HANDLERS = RT.var("torvania.fressian", "user-read-handlers");

	@SuppressWarnings("unchecked")
	public Object invoke(Object readHandlers) {
		// An explicit argument wins. The user handlers are read once, here, not on each call.
		Object h = readHandlers != null ? readHandlers : USER_READ_HANDLERS.isBound() ? USER_READ_HANDLERS.deref() : null;
		// With no handlers, a lookup that finds nothing is used, so only fressian's built-in tags
		// can be read.
		ILookup lookup = h instanceof ILookup ? (ILookup) h : h == null ? k -> null : new MapLookup((Map) h);
		return new AFunction() {
			public Object invoke(Object in) {
				// Pushback lets the loop test for end of stream without losing the first byte of
				// the next object.
				PushbackInputStream pin = new PushbackInputStream((InputStream) in);
				// One reader for the whole stream, so the caches the writer shared across a batch
				// resolve.
				FressianReader r = new FressianReader(pin, lookup);
				ITransientCollection objs = PersistentVector.EMPTY.asTransient();
				try {
					// Stops at end of stream. An empty stream gives an empty vector.
					for (int b; (b = pin.read()) >= 0; ) {
						pin.unread(b);
						objs = objs.conj(r.readObject());
					}
				} catch (IOException e) {
					throw Util.sneakyThrow(e);
				}
				return objs.persistent();
			}
		};
	}
}
