package torvania;

import clojure.lang.AFunction;
import clojure.lang.Named;
import com.amazonaws.services.dynamodbv2.model.ReturnValue;

/** (defmethod data-to-object [:atom ReturnValue] [_ x] ...): the ReturnValue named by a keyword or string. */
public final class ddb$fn__455 extends AFunction {
	public Object invoke(Object klass, Object x) {
		// A keyword's namespace is dropped; fromValue throws IllegalArgumentException on an
		// unknown name.
		return ReturnValue.fromValue(x instanceof Named ? ((Named) x).getName() : x.toString());
	}
}
