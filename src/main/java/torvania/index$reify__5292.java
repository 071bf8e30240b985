package torvania;

import clojure.lang.IObj;
import clojure.lang.IPersistentMap;

/** The root of avet-cmpi: datoms in avet order (components avetx: e a v, tx, added). */
public final class index$reify__5292 extends index$fn__5286.Order {
	public index$reify__5292(IPersistentMap meta) {
		super("avetx", meta);
	}

	/**
	 * Returns a new instance, and the avetx order is kept.
	 */
	public IObj withMeta(IPersistentMap meta) {
		return new index$reify__5292(meta);
	}
}
