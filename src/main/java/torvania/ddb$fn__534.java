/*
 * Turns a DynamoDB TableDescription into a Clojure map for object-to-data. It reads nine bean
 * getters and passes keyword/value pairs to the shared builder ddb$fn__474.data, which produces
 * the map.
 */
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
	/**
	 * Each keyword is interned once when the class loads and reused on every call. Its spelling
	 * follows the getter it pairs with, so the map keys read like the bean's property names.
	 */
	static final Keyword ATTRIBUTE_DEFINITIONS = RT.keyword(null, "attributeDefinitions");
	static final Keyword TABLE_NAME = RT.keyword(null, "tableName");
	static final Keyword KEY_SCHEMA = RT.keyword(null, "keySchema");
	static final Keyword TABLE_STATUS = RT.keyword(null, "tableStatus");
	static final Keyword CREATION_DATE_TIME = RT.keyword(null, "creationDateTime");
	static final Keyword PROVISIONED_THROUGHPUT = RT.keyword(null, "provisionedThroughput");
	static final Keyword TABLE_SIZE_BYTES = RT.keyword(null, "tableSizeBytes");
	static final Keyword ITEM_COUNT = RT.keyword(null, "itemCount");
	static final Keyword LOCAL_SECONDARY_INDEXES = RT.keyword(null, "localSecondaryIndexes");

	public Object invoke(Object o) {
		// Any argument that is not a TableDescription fails here with a ClassCastException.
		TableDescription x = (TableDescription) o;
		// Arguments alternate key then value. Adding a property means adding both parts together;
		// dropping one would shift every later value into a key slot.
		return ddb$fn__474.data(
			ATTRIBUTE_DEFINITIONS, x.getAttributeDefinitions(),
			TABLE_NAME, x.getTableName(),
			KEY_SCHEMA, x.getKeySchema(),
			TABLE_STATUS, x.getTableStatus(),
			CREATION_DATE_TIME, x.getCreationDateTime(),
			PROVISIONED_THROUGHPUT, x.getProvisionedThroughput(),
			TABLE_SIZE_BYTES, x.getTableSizeBytes(),
			ITEM_COUNT, x.getItemCount(),
			LOCAL_SECONDARY_INDEXES, x.getLocalSecondaryIndexes());
	}
}
