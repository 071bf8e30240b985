package torvania;

import clojure.lang.AFunction;
import com.amazonaws.services.dynamodbv2.model.CreateTableRequest;

/**
 * (defmethod data-to-object [:map CreateTableRequest] [_ m] ...): a new CreateTableRequest with each property of m
 * set, its value converted by property-to-object.
 */
public final class ddb$fn__440 extends AFunction {
	public Object invoke(Object klass, Object m) {
		// klass is ignored; a new CreateTableRequest is filled from m on each call.
		return datafy$fn__308.setProperties(new CreateTableRequest(), m);
	}
}
