package torvania;

import clojure.lang.AFunction;
import com.amazonaws.services.dynamodbv2.model.ExpectedAttributeValue;

/**
 * (defmethod data-to-object [:map ExpectedAttributeValue] [_ m] ...): a new ExpectedAttributeValue with each property of m
 * set, its value converted by property-to-object.
 */
public final class ddb$fn__446 extends AFunction {
	public Object invoke(Object klass, Object m) {
		// klass is ignored; each call returns a new ExpectedAttributeValue built from m.
		return datafy$fn__308.setProperties(new ExpectedAttributeValue(), m);
	}
}
