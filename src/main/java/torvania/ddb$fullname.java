package torvania;

import clojure.lang.AFunction;
import clojure.lang.Named;

/** (fullname s): the name of a keyword or symbol with its namespace ("ns/name"); a string as is. */
public final class ddb$fullname extends AFunction {
	public Object invoke(Object s) {
		// Every non-Named value, nil included, goes through String.valueOf, so nil gives "null".
		if (!(s instanceof Named)) return String.valueOf(s);
		Named n = (Named) s;
		// :a/b gives "a/b"; :b gives "b".
		return n.getNamespace() == null ? n.getName() : n.getNamespace() + "/" + n.getName();
	}
}
