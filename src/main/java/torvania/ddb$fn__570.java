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
	static final Keyword KW_0 = RT.keyword(null, "attributeName");
	static final Keyword KW_1 = RT.keyword(null, "keyType");

	public Object invoke(Object o) {
		KeySchemaElement x = (KeySchemaElement) o;
		return ddb$fn__474.data(
			KW_0, x.getAttributeName(),
			KW_1, x.getKeyType());
	}
}
