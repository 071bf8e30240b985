package torvania;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.nio.ByteBuffer;

/**
 * (unpack k v): decodes the document v read for storage key k. A document starting with the long
 * map-magic is the map of a value stored in parts (magic, then the part count n as an int): unpack
 * returns the keys of its parts, [k#0 ... k#n-1], to be read and joined in order. Any other document
 * is the value itself, returned as a byte array.
 */
public final class kv_couchbase$unpack extends AFunction {
	static final Var MAP_MAGIC = RT.var("torvania.kv-couchbase", "map-magic");

	public Object invoke(Object k, Object v) {
		ByteBuffer b = (ByteBuffer) v;
		int at = b.position();
		// Needs 12 bytes, 8 for the magic and 4 for the count, and the reads are absolute, so the
		// buffer's position does not move.
		if (b.remaining() >= 12 && b.getLong(at) == (Long) MAP_MAGIC.getRawRoot()) {
			ITransientCollection parts = PersistentVector.EMPTY.asTransient();
			// A count of 0 gives an empty vector.
			for (int i = 0, n = b.getInt(at + 8); i < n; i++)
				parts.conj(k + "#" + i);
			return parts.persistent();
		}
		byte[] bytes = new byte[b.remaining()];
		// Reads from a duplicate so that v's position stays where it was.
		b.duplicate().get(bytes);
		return bytes;
	}
}
