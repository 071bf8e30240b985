package torvania;

import clojure.lang.AFunction;

/**
 * (defmethod property-to-object [CreateTableRequest :attributeDefinitions] ...): a sequence of
 * attribute definition maps as the List of AttributeDefinition the setter takes (see ddb$fn__415).
 */
public final class ddb$fn__419 extends AFunction {
	public Object invoke(Object beanClass, Object prop, Object data) {
		// Shares toList, so list-property-types must hold [CreateTableRequest
		// :attributeDefinitions].
		return ddb$fn__415.toList(beanClass, prop, data);
	}
}
