package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.services.dynamodbv2.model.CreateTableResult;

/**
 * object-to-data extended to CreateTableResult: the map of :tableDescription, each value as data, nil
 * values left out.
 */
public final class ddb$fn__566 extends AFunction {
	static final Keyword TABLE_DESCRIPTION = RT.keyword(null, "tableDescription");

	public Object invoke(Object o) {
		// A CreateTableResult holds only the table description.
		CreateTableResult x = (CreateTableResult) o;
		// That description is handed to data as it stands.
		return ddb$fn__474.data(
			TABLE_DESCRIPTION, x.getTableDescription());
	}
}
