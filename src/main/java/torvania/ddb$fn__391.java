package torvania;

import clojure.lang.AFunction;

/**
 * (defmethod property-to-object [GetItemResult :item] ...): the data map as the Map of String, AttributeValue the setter
 * takes, keys and values converted by data-to-object (see ddb$fn__373).
 */
public final class ddb$fn__391 extends AFunction {
	public Object invoke(Object beanClass, Object prop, Object data) {
		// Shares toMap, so [GetItemResult :item] must be registered in map-property-types.
		return ddb$fn__373.toMap(beanClass, prop, data);
	}
}
