/*
 * Hands the connector class name plus its key/value rest args to create-transport, which builds
 * the params map from them.
 */
package torvania;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** (create-connector connector-class-name & kvs): the connector TransportConfiguration, by create-transport. */
public final class hornet$create_connector extends RestFn {
	static final Var CREATE_TRANSPORT = RT.var("torvania.hornet", "create-transport");

	public int getRequiredArity() {
		// The class name is the one required arg; an empty rest gives an empty params map.
		return 1;
	}

	protected Object doInvoke(Object className, Object kvs) {
		return ((IFn) CREATE_TRANSPORT.getRawRoot()).applyTo(RT.cons(className, kvs));
	}
}
