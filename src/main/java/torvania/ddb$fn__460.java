package torvania;

import clojure.lang.AFunction;
import com.amazonaws.services.dynamodbv2.model.KeySchemaElement;

/**
 * (defmethod data-to-object [:map KeySchemaElement] [_ m] ...): a new KeySchemaElement with each property of m
 * set, its value converted by property-to-object.
 */
public final class ddb$fn__460 extends AFunction {
	public Object invoke(Object klass, Object m) {
		// klass goes unused; a fresh KeySchemaElement is built per call.
		return datafy$fn__308.setProperties(new KeySchemaElement(), m);
	}
}
