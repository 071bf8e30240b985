package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient;
import com.amazonaws.services.dynamodbv2.model.GetItemRequest;

/**
 * (get-item* client request): the client's getItem call in data. request is a map shaped like a
 * GetItemRequest (data-to-object builds the bean); the result comes back as data (object-to-data).
 */
public final class ddb$get_item_STAR_ extends AFunction {
	static final Var DATA_TO_OBJECT = RT.var("torvania.datafy", "data-to-object");
	static final Var OBJECT_TO_DATA = RT.var("torvania.datafy", "object-to-data");

	public Object invoke(Object o, Object x1) {
		// data-to-object gets the target class so it knows which bean to build from the request
		// map.
		GetItemRequest request = (GetItemRequest) ((IFn) DATA_TO_OBJECT.getRawRoot()).invoke(GetItemRequest.class, x1);
		// The client must be an AmazonDynamoDBClient, or the cast throws before any call is made.
		return ((IFn) OBJECT_TO_DATA.getRawRoot()).invoke(((AmazonDynamoDBClient) o).getItem(request));
	}
}
