package torvania;

import clojure.lang.AFunction;
import clojure.lang.Named;
import com.amazonaws.services.dynamodbv2.model.ScalarAttributeType;

/** (defmethod data-to-object [:atom ScalarAttributeType] [_ x] ...): the ScalarAttributeType named by a keyword or string. */
public final class ddb$fn__463 extends AFunction {
	public Object invoke(Object klass, Object x) {
		// Only the keyword's name counts, so :a/S and :S both give S; unknown names make fromValue
		// throw.
		return ScalarAttributeType.fromValue(x instanceof Named ? ((Named) x).getName() : x.toString());
	}
}
