package torvania;

import clojure.lang.AFunction;
import com.amazonaws.services.dynamodbv2.model.PutItemRequest;

/**
 * (defmethod data-to-object [:map PutItemRequest] [_ m] ...): a new PutItemRequest with each property of m
 * set, its value converted by property-to-object.
 */
public final class ddb$fn__443 extends AFunction {
	public Object invoke(Object klass, Object m) {
		// klass is unused, so the result is always a fresh PutItemRequest.
		return datafy$fn__308.setProperties(new PutItemRequest(), m);
	}
}
