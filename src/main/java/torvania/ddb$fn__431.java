package torvania;

import clojure.lang.AFunction;
import com.amazonaws.services.dynamodbv2.model.UpdateTableRequest;

/**
 * (defmethod data-to-object [:map UpdateTableRequest] [_ m] ...): a new UpdateTableRequest with each property of m
 * set, its value converted by property-to-object.
 */
public final class ddb$fn__431 extends AFunction {
	public Object invoke(Object klass, Object m) {
		// klass is ignored; the bean is always a fresh UpdateTableRequest, never one passed in.
		return datafy$fn__308.setProperties(new UpdateTableRequest(), m);
	}
}
