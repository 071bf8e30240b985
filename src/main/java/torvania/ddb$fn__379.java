package torvania;

import clojure.lang.AFunction;

/**
 * (defmethod property-to-object [PutItemRequest :expected] ...): the data map as the Map of String, ExpectedAttributeValue the setter
 * takes, keys and values converted by data-to-object (see ddb$fn__373).
 */
public final class ddb$fn__379 extends AFunction {
	public Object invoke(Object beanClass, Object prop, Object data) {
		// Relies on map-property-types holding [PutItemRequest :expected]; otherwise toMap throws.
		return ddb$fn__373.toMap(beanClass, prop, data);
	}
}
