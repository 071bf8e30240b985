package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient;
import com.amazonaws.services.dynamodbv2.model.DeleteItemRequest;

/**
 * (delete-item client request): the client's deleteItem call in data. request is a map shaped like a
 * DeleteItemRequest (data-to-object builds the bean); the result comes back as data (object-to-data).
 */
public final class ddb$delete_item extends AFunction {
	static final Var DATA_TO_OBJECT = RT.var("torvania.datafy", "data-to-object");
	static final Var OBJECT_TO_DATA = RT.var("torvania.datafy", "object-to-data");

	public Object invoke(Object o, Object x1) {
		// The request bean is built from data before the call; a conversion failure means
		// deleteItem is never sent.
		DeleteItemRequest request = (DeleteItemRequest) ((IFn) DATA_TO_OBJECT.getRawRoot()).invoke(DeleteItemRequest.class, x1);
		// The SDK result goes back through object-to-data; SDK exceptions propagate unchanged.
		return ((IFn) OBJECT_TO_DATA.getRawRoot()).invoke(((AmazonDynamoDBClient) o).deleteItem(request));
	}
}
