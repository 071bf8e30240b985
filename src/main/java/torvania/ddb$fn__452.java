package torvania;

import clojure.lang.AFunction;
import com.amazonaws.services.dynamodbv2.model.AttributeDefinition;

/**
 * (defmethod data-to-object [:map AttributeDefinition] [_ m] ...): a new AttributeDefinition with each property of m
 * set, its value converted by property-to-object.
 */
public final class ddb$fn__452 extends AFunction {
	public Object invoke(Object klass, Object m) {
		// klass is not read; a new AttributeDefinition is filled from m on each call.
		return datafy$fn__308.setProperties(new AttributeDefinition(), m);
	}
}
