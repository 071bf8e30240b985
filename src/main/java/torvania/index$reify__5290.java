package torvania;

import clojure.lang.IObj;
import clojure.lang.IPersistentMap;

/** The root of eavt-cmpi: datoms in eavt order (components eavtx: e a v, tx, added). */
public final class index$reify__5290 extends index$fn__5286.Order {
	public index$reify__5290(IPersistentMap meta) {
		super("eavtx", meta);
	}

	/**
	 * Returns a new instance, and the eavtx order is kept.
	 */
	public IObj withMeta(IPersistentMap meta) {
		return new index$reify__5290(meta);
	}
}
