package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Named;

/** (version-root-key version k): the storage key name k takes for index format version (k plus ".v" version). */
public final class index$version_root_key extends AFunction implements IFn.LOO {
	public Object invokePrim(long version, Object k) {
		// Keywords and symbols give their name without namespace, so version 2 with :index-root
		// gives "index-root.v2".
		return (k instanceof Named ? ((Named) k).getName() : String.valueOf(k)) + ".v" + version;
	}

	public Object invoke(Object version, Object k) {
		return invokePrim(((Number) version).longValue(), k);
	}
}
