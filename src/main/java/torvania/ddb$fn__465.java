package torvania;

import clojure.lang.AFunction;
import com.amazonaws.services.dynamodbv2.model.DeleteItemRequest;

/**
 * (defmethod data-to-object [:map DeleteItemRequest] [_ m] ...): a new DeleteItemRequest with each property of m
 * set, its value converted by property-to-object.
 */
public final class ddb$fn__465 extends AFunction {
	public Object invoke(Object klass, Object m) {
		// klass is ignored; the result is always a new DeleteItemRequest.
		return datafy$fn__308.setProperties(new DeleteItemRequest(), m);
	}
}
