package torvania;

import clojure.lang.AFunction;

/**
 * (defmethod property-to-object [GetItemRequest :key] ...): the data map as the Map of String, AttributeValue the setter
 * takes, keys and values converted by data-to-object (see ddb$fn__373).
 */
public final class ddb$fn__385 extends AFunction {
	public Object invoke(Object beanClass, Object prop, Object data) {
		// Needs a [GetItemRequest :key] entry in map-property-types, or toMap fails.
		return ddb$fn__373.toMap(beanClass, prop, data);
	}
}
