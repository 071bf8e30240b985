package torvania;

import clojure.lang.AFunction;
import com.amazonaws.services.dynamodbv2.model.DescribeTableRequest;

/**
 * (defmethod data-to-object [:map DescribeTableRequest] [_ m] ...): a new DescribeTableRequest with each property of m
 * set, its value converted by property-to-object.
 */
public final class ddb$fn__471 extends AFunction {
	public Object invoke(Object klass, Object m) {
		// klass is ignored, so each call returns a fresh DescribeTableRequest filled from m.
		return datafy$fn__308.setProperties(new DescribeTableRequest(), m);
	}
}
