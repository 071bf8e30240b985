package torvania;

import clojure.lang.AFunction;
import com.amazonaws.services.dynamodbv2.model.AttributeValue;

/**
 * (defmethod data-to-object [:map AttributeValue] [_ m] ...): a new AttributeValue with each property of m
 * set, its value converted by property-to-object.
 */
public final class ddb$fn__449 extends AFunction {
	public Object invoke(Object klass, Object m) {
		// klass goes unused; every call builds a fresh AttributeValue.
		return datafy$fn__308.setProperties(new AttributeValue(), m);
	}
}
