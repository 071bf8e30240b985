package torvania;

import clojure.lang.IObj;
import clojure.lang.IPersistentMap;

/** The root of raet-cmpi: datoms in raet order (components vaetx: e a v, tx, added). */
public final class index$reify__5296 extends index$fn__5286.Order {
	public index$reify__5296(IPersistentMap meta) {
		super("vaetx", meta);
	}

	/**
	 * Returns a new instance, and the vaetx order is kept.
	 */
	public IObj withMeta(IPersistentMap meta) {
		return new index$reify__5296(meta);
	}
}
