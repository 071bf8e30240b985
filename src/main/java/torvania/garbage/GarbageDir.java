package torvania.garbage;

import clojure.lang.ILookup;
import clojure.lang.IPersistentVector;
import clojure.lang.IRecord;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;

/** A dir of the garbage tree: the vector of its leaves' ids, oldest first. Fields in basis order, the order its garbage handlers write them in. */
public final class GarbageDir implements IRecord, ILookup {
	public final Object leaves;

	public GarbageDir(Object leaves) {
		this.leaves = leaves;
	}

	/**
	 * This order is the stored layout. Reordering it makes nodes already written read back into
	 * the wrong fields.
	 */
	public static IPersistentVector getBasis() {
		return RT.vector(Symbol.intern("leaves"));
	}

	public Object valAt(Object k) {
		return valAt(k, null);
	}

	public Object valAt(Object k, Object notFound) {
		// Keyword.intern returns one instance per name, so identity comparison is enough. Any
		// other key gives notFound.
		if(k == Keyword.intern("leaves"))
			return leaves;
		return notFound;
	}
}
