package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.services.dynamodbv2.model.GetItemResult;

/**
 * object-to-data extended to GetItemResult: the map of :item :consumedCapacity, each value as data, nil
 * values left out.
 */
public final class ddb$fn__492 extends AFunction {
	static final Keyword ITEM = RT.keyword(null, "item");
	static final Keyword CONSUMED_CAPACITY = RT.keyword(null, "consumedCapacity");

	public Object invoke(Object o) {
		GetItemResult x = (GetItemResult) o;
		// item is nil when no item has the key, so the map then lacks :item.
		return ddb$fn__474.data(
			ITEM, x.getItem(),
			CONSUMED_CAPACITY, x.getConsumedCapacity());
	}
}
