package torvania;

import clojure.lang.AFunction;
import com.amazonaws.services.dynamodbv2.model.ProvisionedThroughput;

/**
 * (defmethod data-to-object [:map ProvisionedThroughput] [_ m] ...): a new ProvisionedThroughput with each property of m
 * set, its value converted by property-to-object.
 */
public final class ddb$fn__457 extends AFunction {
	public Object invoke(Object klass, Object m) {
		// klass is ignored; each call builds a new ProvisionedThroughput from m.
		return datafy$fn__308.setProperties(new ProvisionedThroughput(), m);
	}
}
