package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import torvania.kv_cluster.KVCluster;
import torvania.kv_cluster.KVStore;

/**
 * (swap-root cluster key f & args): sets the root key to (apply f old args) by compare-and-swap, again
 * while other writers come between (f may run more than once). A database root map stays in the key
 * version it has. Returns the new value.
 */
public final class kv_cluster$swap_root extends RestFn {
	public int getRequiredArity() {
		return 3;
	}

	public Object doInvoke(Object cluster, Object key, Object f, Object args) {
		return KVCluster.swap((KVStore) cluster, (String) key, new AFunction() {
			public Object invoke(Object old) {
				// f gets the old value first and then args; with no args the seq is nil and f gets
				// only old.
				return ((clojure.lang.IFn) f).applyTo(RT.cons(old, (ISeq) args));
			}
		})[1];
	}
}
