package torvania;

import clojure.lang.AFunction;
import com.amazonaws.services.dynamodbv2.model.DeleteTableRequest;

/**
 * (defmethod data-to-object [:map DeleteTableRequest] [_ m] ...): a new DeleteTableRequest with each property of m
 * set, its value converted by property-to-object.
 */
public final class ddb$fn__468 extends AFunction {
	public Object invoke(Object klass, Object m) {
		// klass is not consulted; every call builds a new DeleteTableRequest from m.
		return datafy$fn__308.setProperties(new DeleteTableRequest(), m);
	}
}
