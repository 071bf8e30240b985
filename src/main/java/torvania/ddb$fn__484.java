package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.services.dynamodbv2.model.PutItemResult;

/**
 * object-to-data extended to PutItemResult: the map of :attributes :consumedCapacity :itemCollectionMetrics, each value as data, nil
 * values left out.
 */
public final class ddb$fn__484 extends AFunction {
	static final Keyword ATTRIBUTES = RT.keyword(null, "attributes");
	static final Keyword CONSUMED_CAPACITY = RT.keyword(null, "consumedCapacity");
	static final Keyword ITEM_COLLECTION_METRICS = RT.keyword(null, "itemCollectionMetrics");

	public Object invoke(Object o) {
		PutItemResult x = (PutItemResult) o;
		// attributes is returned only when the request asks for return values, so :attributes is
		// often absent; the other two behave the same way.
		return ddb$fn__474.data(
			ATTRIBUTES, x.getAttributes(),
			CONSUMED_CAPACITY, x.getConsumedCapacity(),
			ITEM_COLLECTION_METRICS, x.getItemCollectionMetrics());
	}
}
