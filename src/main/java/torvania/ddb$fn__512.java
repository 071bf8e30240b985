package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.services.dynamodbv2.model.AttributeDefinition;

/**
 * object-to-data extended to AttributeDefinition: the map of :attributeName :attributeType, each value as data, nil
 * values left out.
 */
public final class ddb$fn__512 extends AFunction {
	static final Keyword ATTRIBUTE_NAME = RT.keyword(null, "attributeName");
	static final Keyword ATTRIBUTE_TYPE = RT.keyword(null, "attributeType");

	public Object invoke(Object o) {
		AttributeDefinition x = (AttributeDefinition) o;
		// attributeType is read as the getter's String, e.g. "S", and not as a
		// ScalarAttributeType.
		return ddb$fn__474.data(
			ATTRIBUTE_NAME, x.getAttributeName(),
			ATTRIBUTE_TYPE, x.getAttributeType());
	}
}
