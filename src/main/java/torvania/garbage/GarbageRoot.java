package torvania.garbage;

import clojure.lang.ILookup;
import clojure.lang.IPersistentVector;
import clojure.lang.IRecord;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;

/** The root of the garbage tree: the vector of its dirs' ids. Fields in basis order, the order its garbage handlers write them in. */
public final class GarbageRoot implements IRecord, ILookup {
	public final Object dirs;

	public GarbageRoot(Object dirs) {
		this.dirs = dirs;
	}

	/**
	 * This is the on-disk field order. Adding or moving fields breaks reading roots already
	 * stored.
	 */
	public static IPersistentVector getBasis() {
		return RT.vector(Symbol.intern("dirs"));
	}

	public Object valAt(Object k) {
		return valAt(k, null);
	}

	public Object valAt(Object k, Object notFound) {
		// Identity comparison holds because the keyword is interned. Other keys get notFound.
		if(k == Keyword.intern("dirs"))
			return dirs;
		return notFound;
	}
}
