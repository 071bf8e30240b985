/*
 * Turns a DynamoDB ProvisionedThroughputDescription into a Clojure map for object-to-data. It
 * reads five getters and passes the keyword/value pairs to ddb$fn__474.data.
 */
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
	/**
	 * These keywords are built once at class load and shared by all calls. Each matches the name
	 * of its getter.
	 */
	static final Keyword LAST_INCREASE_DATE_TIME = RT.keyword(null, "lastIncreaseDateTime");
	static final Keyword LAST_DECREASE_DATE_TIME = RT.keyword(null, "lastDecreaseDateTime");
	static final Keyword NUMBER_OF_DECREASES_TODAY = RT.keyword(null, "numberOfDecreasesToday");
	static final Keyword READ_CAPACITY_UNITS = RT.keyword(null, "readCapacityUnits");
	static final Keyword WRITE_CAPACITY_UNITS = RT.keyword(null, "writeCapacityUnits");

	public Object invoke(Object o) {
		// Only a ProvisionedThroughputDescription is accepted; any other object throws a
		// ClassCastException on this cast.
		ProvisionedThroughputDescription x = (ProvisionedThroughputDescription) o;
		// Keys and values must stay interleaved in pairs for data to match them up.
		return ddb$fn__474.data(
			LAST_INCREASE_DATE_TIME, x.getLastIncreaseDateTime(),
			LAST_DECREASE_DATE_TIME, x.getLastDecreaseDateTime(),
			NUMBER_OF_DECREASES_TODAY, x.getNumberOfDecreasesToday(),
			READ_CAPACITY_UNITS, x.getReadCapacityUnits(),
			WRITE_CAPACITY_UNITS, x.getWriteCapacityUnits());
	}
}
