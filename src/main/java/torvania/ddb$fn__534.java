package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.services.dynamodbv2.model.TableDescription;

/**
 * object-to-data extended to TableDescription: the map of :attributeDefinitions :tableName :keySchema :tableStatus :creationDateTime :provisionedThroughput :tableSizeBytes :itemCount :localSecondaryIndexes, each value as data, nil
 * values left out.
 */
public final class ddb$fn__534 extends AFunction {
	static final Keyword KW_0 = RT.keyword(null, "attributeDefinitions");
	static final Keyword KW_1 = RT.keyword(null, "tableName");
	static final Keyword KW_2 = RT.keyword(null, "keySchema");
	static final Keyword KW_3 = RT.keyword(null, "tableStatus");
	static final Keyword KW_4 = RT.keyword(null, "creationDateTime");
	static final Keyword KW_5 = RT.keyword(null, "provisionedThroughput");
	static final Keyword KW_6 = RT.keyword(null, "tableSizeBytes");
	static final Keyword KW_7 = RT.keyword(null, "itemCount");
	static final Keyword KW_8 = RT.keyword(null, "localSecondaryIndexes");

	public Object invoke(Object o) {
		TableDescription x = (TableDescription) o;
		return ddb$fn__474.data(
			KW_0, x.getAttributeDefinitions(),
			KW_1, x.getTableName(),
			KW_2, x.getKeySchema(),
			KW_3, x.getTableStatus(),
			KW_4, x.getCreationDateTime(),
			KW_5, x.getProvisionedThroughput(),
			KW_6, x.getTableSizeBytes(),
			KW_7, x.getItemCount(),
			KW_8, x.getLocalSecondaryIndexes());
	}
}
