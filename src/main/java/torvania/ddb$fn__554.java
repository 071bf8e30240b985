package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.services.dynamodbv2.model.ProvisionedThroughputDescription;

/**
 * object-to-data extended to ProvisionedThroughputDescription: the map of :lastIncreaseDateTime :lastDecreaseDateTime :numberOfDecreasesToday :readCapacityUnits :writeCapacityUnits, each value as data, nil
 * values left out.
 */
public final class ddb$fn__554 extends AFunction {
	static final Keyword KW_0 = RT.keyword(null, "lastIncreaseDateTime");
	static final Keyword KW_1 = RT.keyword(null, "lastDecreaseDateTime");
	static final Keyword KW_2 = RT.keyword(null, "numberOfDecreasesToday");
	static final Keyword KW_3 = RT.keyword(null, "readCapacityUnits");
	static final Keyword KW_4 = RT.keyword(null, "writeCapacityUnits");

	public Object invoke(Object o) {
		ProvisionedThroughputDescription x = (ProvisionedThroughputDescription) o;
		return ddb$fn__474.data(
			KW_0, x.getLastIncreaseDateTime(),
			KW_1, x.getLastDecreaseDateTime(),
			KW_2, x.getNumberOfDecreasesToday(),
			KW_3, x.getReadCapacityUnits(),
			KW_4, x.getWriteCapacityUnits());
	}
}
