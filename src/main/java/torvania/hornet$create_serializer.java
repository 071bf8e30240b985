package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import org.fressian.FressianWriter;
import org.fressian.handlers.ILookup;
import org.fressian.impl.InheritanceLookup;
import org.fressian.impl.MapLookup;

/**
 * (create-serializer write-handlers): (fn [out objs]) writing each of objs to the OutputStream
 * out with one FressianWriter (so a batch shares its caches). write-handlers is a handler map
 * {Class {tag WriteHandler}} (looked up by class, superclasses, interfaces), or a fressian ILookup
 * as is; nil: torvania.fressian/user-write-handlers when loaded, else fressian's own only.
 */
public final class hornet$create_serializer extends AFunction {
	static final Var USER_WRITE_HANDLERS = RT.var("torvania.fressian", "user-write-handlers");

	public Object invoke(Object writeHandlers) {
		// An explicit argument wins. The user handlers are read once, here, not on each call.
		ILookup lookup = lookup(writeHandlers != null ? writeHandlers : USER_WRITE_HANDLERS.isBound() ? USER_WRITE_HANDLERS.deref() : null);
		return new AFunction() {
			public Object invoke(Object out, Object objs) {
				try {
					// A new writer on each call, so caches are shared within one batch and never
					// across calls.
					FressianWriter w = new FressianWriter((OutputStream) out, lookup);
					for (ISeq s = RT.seq(objs); s != null; s = s.next()) w.writeObject(s.first());
					((OutputStream) out).flush();
				} catch (IOException e) {
					throw Util.sneakyThrow(e);
				}
				return out;
			}
		};
	}

	@SuppressWarnings("unchecked")
	static ILookup lookup(Object handlers) {
		// An ILookup is used as is and is not wrapped in InheritanceLookup.
		if (handlers instanceof ILookup) return (ILookup) handlers;
		// InheritanceLookup also tries superclasses and interfaces, so a handler registered for an
		// interface covers its implementers.
		return handlers == null ? k -> null : new InheritanceLookup(new MapLookup((Map) handlers));
	}
}
