package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.kv_cluster.KVStore;

import java.util.Map;
import java.util.UUID;

/** (write-vals cs vmap): writes each value of vmap, fressian-encoded with common-write-handlers, under its key into the KVStore cs; returns vmap. */
public final class index$write_vals extends AFunction {
	static final Var HANDLERS = RT.var("torvania.index", "common-write-handlers");

	/** A fresh storage key for an immutable value. */
	static String freshId() {
		// A random UUID, so each new value gets its own key rather than one shared with another
		// value.
		return UUID.randomUUID().toString();
	}

	/**
	 * Encodes with the handlers' current root value on each put.
	 */
	static void put(Object cs, String key, Object val) {
		((KVStore) cs).put(key, index$fress.bytes(val, HANDLERS.getRawRoot()));
	}

	public Object invoke(Object cs, Object vmap) {
		for(ISeq s = RT.seq(vmap); s != null; s = s.next()) {
			Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
			// Keys must be Strings, or the cast throws. Values are written one by one, so an
			// exception can leave earlier puts done.
			put(cs, (String) e.getKey(), e.getValue());
		}
		return vmap;
	}
}
