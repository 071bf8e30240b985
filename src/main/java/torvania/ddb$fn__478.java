package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.services.dynamodbv2.model.ListTablesResult;

/**
 * object-to-data extended to ListTablesResult: the map of :tableNames :lastEvaluatedTableName, each value as data, nil
 * values left out.
 */
public final class ddb$fn__478 extends AFunction {
	static final Keyword TABLE_NAMES = RT.keyword(null, "tableNames");
	static final Keyword LAST_EVALUATED_TABLE_NAME = RT.keyword(null, "lastEvaluatedTableName");

	public Object invoke(Object o) {
		ListTablesResult x = (ListTablesResult) o;
		// lastEvaluatedTableName is nil on the last page of table names, so the key is then
		// absent.
		return ddb$fn__474.data(
			TABLE_NAMES, x.getTableNames(),
			LAST_EVALUATED_TABLE_NAME, x.getLastEvaluatedTableName());
	}
}
