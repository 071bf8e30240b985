package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** (create-key k): the key data of the item stored under the string k: {"id" {:s k}}. */
public final class ddb$create_key extends AFunction {
	public Object invoke(Object k) {
		// Always the single attribute "id" with a string value; k is not checked.
		return RT.map("id", RT.map(RT.keyword(null, "s"), k));
	}
}
