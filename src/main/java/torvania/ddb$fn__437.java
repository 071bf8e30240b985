package torvania;

import clojure.lang.AFunction;
import com.amazonaws.services.dynamodbv2.model.ListTablesRequest;

/**
 * (defmethod data-to-object [:map ListTablesRequest] [_ m] ...): a new ListTablesRequest with each property of m
 * set, its value converted by property-to-object.
 */
public final class ddb$fn__437 extends AFunction {
	public Object invoke(Object klass, Object m) {
		// klass is not consulted; a new ListTablesRequest is made on every call.
		return datafy$fn__308.setProperties(new ListTablesRequest(), m);
	}
}
