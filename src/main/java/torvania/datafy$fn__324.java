package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
import clojure.lang.ITransientMap;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Map;

/**
 * object-to-data extended to Object, the fallback: a Map becomes a Clojure map and a Collection a
 * vector, their values (and keys) converted in turn; a ByteBuffer becomes a byte array of its
 * remaining bytes (the buffer's position is left alone); anything else is data already.
 */
public final class datafy$fn__324 extends AFunction {
	static final Var OBJECT_TO_DATA = RT.var("torvania.datafy", "object-to-data");

	public Object invoke(Object o) {
		// Elements are converted through the protocol fn, so nested beans use their own extensions
		// rather than this fallback.
		IFn otd = (IFn) OBJECT_TO_DATA.getRawRoot();
		if (o instanceof Map) {
			ITransientMap m = PersistentArrayMap.EMPTY.asTransient();
			for (Object e : ((Map) o).entrySet())
				m = m.assoc(otd.invoke(((Map.Entry) e).getKey()), otd.invoke(((Map.Entry) e).getValue()));
			return m.persistent();
		}
		if (o instanceof Collection) {
			ITransientCollection v = PersistentVector.EMPTY.asTransient();
			// Keeps the collection's iteration order; a set becomes a vector.
			for (Object x : (Collection) o) v = v.conj(otd.invoke(x));
			return v.persistent();
		}
		if (o instanceof ByteBuffer) {
			// duplicate() shares the bytes but not the position, so the caller's buffer is not
			// moved. For example, position 2 and limit 10 give 8 bytes.
			ByteBuffer b = ((ByteBuffer) o).duplicate();
			byte[] bytes = new byte[b.remaining()];
			b.get(bytes);
			return bytes;
		}
		return o;
	}
}
