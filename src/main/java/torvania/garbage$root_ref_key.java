package torvania;

import clojure.lang.AFunction;

/** (root-ref-key cluster): the key of the cluster's store whose value names the root of its garbage tree; garbage is kept per storage. */
public final class garbage$root_ref_key extends AFunction {
	public Object invoke(Object cluster) {
		// Every cluster gets the same key; cluster is not used here.
		return "garbage-root-ref";
	}
}
