package torvania.garbage;

import clojure.lang.ILookup;
import clojure.lang.IPersistentVector;
import clojure.lang.IRecord;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;

/** A leaf of the garbage tree: when (a Date) the storage values of ids became garbage. Fields in basis order, the order its garbage handlers write them in. */
public final class GarbageLeaf implements IRecord, ILookup {
	public final Object tstamp, ids;

	public GarbageLeaf(Object tstamp, Object ids) {
		this.tstamp = tstamp;
		this.ids = ids;
	}

	/**
	 * tstamp comes first, then ids. The positional factory gets them back in this order, so
	 * swapping them misreads stored leaves.
	 */
	public static IPersistentVector getBasis() {
		return RT.vector(Symbol.intern("tstamp"), Symbol.intern("ids"));
	}

	public Object valAt(Object k) {
		return valAt(k, null);
	}

	public Object valAt(Object k, Object notFound) {
		// Keywords are interned, so == finds them. Unknown keys fall through to notFound.
		if(k == Keyword.intern("tstamp"))
			return tstamp;
		if(k == Keyword.intern("ids"))
			return ids;
		return notFound;
	}
}
