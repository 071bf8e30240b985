package torvania;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import java.math.BigDecimal;
import java.nio.ByteBuffer;

/**
 * (deattr m): attribute value data to its plain value: :s a string, :n a long (a BigDecimal when
 * not integral or too big), :b a byte array, :SS and :NS sets of those, :BS a vector of byte arrays.
 */
public final class ddb$deattr extends AFunction {
	static final Keyword S = RT.keyword(null, "s"), N = RT.keyword(null, "n"), B = RT.keyword(null, "b");
	/**
	 * Set keys are uppercase while scalar keys are lowercase, matching the keys object-to-data
	 * gives AttributeValue.
	 */
	static final Keyword SS = RT.keyword(null, "SS"), NS = RT.keyword(null, "NS"), BS = RT.keyword(null, "BS");

	/**
	 * Long is tried first so whole numbers come back as longs: "42" gives 42, "1.5" or
	 * "99999999999999999999" a BigDecimal; non-numeric text throws NumberFormatException.
	 */
	static Object number(Object s) {
		try {
			return Long.parseLong((String) s);
		} catch (NumberFormatException e) {
			return new BigDecimal((String) s);
		}
	}

	static Object bytes(Object b) {
		if (!(b instanceof ByteBuffer)) return b;
		// duplicate leaves the caller's buffer position untouched; only the remaining bytes are
		// copied.
		ByteBuffer d = ((ByteBuffer) b).duplicate();
		byte[] out = new byte[d.remaining()];
		d.get(out);
		return out;
	}

	public Object invoke(Object m) {
		Object v;
		// Keys are tried in this order and the first non-nil wins; a map with none of them yields
		// nil.
		if ((v = RT.get(m, S)) != null) return v;
		if ((v = RT.get(m, N)) != null) return number(v);
		if ((v = RT.get(m, B)) != null) return bytes(v);
		// Equal strings collapse into one set entry.
		if ((v = RT.get(m, SS)) != null) return PersistentHashSet.create(RT.seq(v));
		ITransientCollection out;
		if ((v = RT.get(m, NS)) != null) {
			out = PersistentHashSet.EMPTY.asTransient();
			for (Object s = RT.seq(v); s != null; s = RT.next(s)) out = out.conj(number(RT.first(s)));
			return out.persistent();
		}
		// Byte arrays compare by identity, so a set would not merge equal contents; they stay in a
		// vector, in order.
		if ((v = RT.get(m, BS)) != null) {
			out = PersistentVector.EMPTY.asTransient();
			for (Object s = RT.seq(v); s != null; s = RT.next(s)) out = out.conj(bytes(RT.first(s)));
			return out.persistent();
		}
		return null;
	}
}
