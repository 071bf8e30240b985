package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.services.dynamodbv2.model.KeySchemaElement;

/**
 * object-to-data extended to KeySchemaElement: the map of :attributeName :keyType, each value as data, nil
 * values left out.
 */
public final class ddb$fn__570 extends AFunction {
	static final Keyword ATTRIBUTE_NAME = RT.keyword(null, "attributeName");
	static final Keyword KEY_TYPE = RT.keyword(null, "keyType");

	/**
	 * The argument must be a KeySchemaElement, or the cast throws.
	 */
	public Object invoke(Object o) {
		KeySchemaElement x = (KeySchemaElement) o;
		// These are two pairs: attribute name, then key type.
		return ddb$fn__474.data(
			ATTRIBUTE_NAME, x.getAttributeName(),
			KEY_TYPE, x.getKeyType());
	}
}
