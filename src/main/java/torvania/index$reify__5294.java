package torvania;

import clojure.lang.IObj;
import clojure.lang.IPersistentMap;

/** The root of aevt-cmpi: datoms in aevt order (components aevtx: e a v, tx, added). */
public final class index$reify__5294 extends index$fn__5286.Order {
	public index$reify__5294(IPersistentMap meta) {
		super("aevtx", meta);
	}

	/**
	 * Returns a new instance, and the aevtx order is kept.
	 */
	public IObj withMeta(IPersistentMap meta) {
		return new index$reify__5294(meta);
	}
}
