package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.services.dynamodbv2.model.DeleteTableResult;

/**
 * object-to-data extended to DeleteTableResult: the map of :tableDescription, each value as data, nil
 * values left out.
 */
public final class ddb$fn__526 extends AFunction {
	static final Keyword TABLE_DESCRIPTION = RT.keyword(null, "tableDescription");

	public Object invoke(Object o) {
		DeleteTableResult x = (DeleteTableResult) o;
		// The result has :tableDescription only when the getter returns non-nil; otherwise it is
		// an empty map.
		return ddb$fn__474.data(
			TABLE_DESCRIPTION, x.getTableDescription());
	}
}
