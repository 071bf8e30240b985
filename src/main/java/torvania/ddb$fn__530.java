package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.services.dynamodbv2.model.DescribeTableResult;

/**
 * object-to-data extended to DescribeTableResult: the map of :table, each value as data, nil
 * values left out.
 */
public final class ddb$fn__530 extends AFunction {
	static final Keyword TABLE = RT.keyword(null, "table");

	public Object invoke(Object o) {
		DescribeTableResult x = (DescribeTableResult) o;
		// A nil table gives an empty map, since data drops nil values.
		return ddb$fn__474.data(
			TABLE, x.getTable());
	}
}
