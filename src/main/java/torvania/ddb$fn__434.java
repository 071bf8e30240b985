package torvania;

import clojure.lang.AFunction;
import com.amazonaws.services.dynamodbv2.model.GetItemRequest;

/**
 * (defmethod data-to-object [:map GetItemRequest] [_ m] ...): a new GetItemRequest with each property of m
 * set, its value converted by property-to-object.
 */
public final class ddb$fn__434 extends AFunction {
	public Object invoke(Object klass, Object m) {
		// klass goes unused; each call builds a fresh GetItemRequest.
		return datafy$fn__308.setProperties(new GetItemRequest(), m);
	}
}
