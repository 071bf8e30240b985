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
	static final Keyword ATTRIBUTES = RT.keyword(null, "attributes");
	static final Keyword CONSUMED_CAPACITY = RT.keyword(null, "consumedCapacity");
	static final Keyword ITEM_COLLECTION_METRICS = RT.keyword(null, "itemCollectionMetrics");

	public Object invoke(Object o) {
		DeleteItemResult x = (DeleteItemResult) o;
		// attributes appears only when the request asked for old values; consumedCapacity and
		// itemCollectionMetrics likewise appear only when the service sets them.
		return ddb$fn__474.data(
			ATTRIBUTES, x.getAttributes(),
			CONSUMED_CAPACITY, x.getConsumedCapacity(),
			ITEM_COLLECTION_METRICS, x.getItemCollectionMetrics());
	}
}
