package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.services.dynamodbv2.model.DeleteItemResult;

/**
 * object-to-data extended to DeleteItemResult: the map of :attributes :consumedCapacity :itemCollectionMetrics, each value as data, nil
 * values left out.
 */
public final class ddb$fn__518 extends AFunction {
	static final Keyword KW_0 = RT.keyword(null, "attributes");
	static final Keyword KW_1 = RT.keyword(null, "consumedCapacity");
	static final Keyword KW_2 = RT.keyword(null, "itemCollectionMetrics");

	public Object invoke(Object o) {
		DeleteItemResult x = (DeleteItemResult) o;
		return ddb$fn__474.data(
			KW_0, x.getAttributes(),
			KW_1, x.getConsumedCapacity(),
			KW_2, x.getItemCollectionMetrics());
	}
}
