package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient;
import com.amazonaws.services.dynamodbv2.model.PutItemRequest;

/**
 * (put-item* client request): the client's putItem call in data. request is a map shaped like a
 * PutItemRequest (data-to-object builds the bean); the result comes back as data (object-to-data).
 */
public final class ddb$put_item_STAR_ extends AFunction {
	static final Var DATA_TO_OBJECT = RT.var("torvania.datafy", "data-to-object");
	static final Var OBJECT_TO_DATA = RT.var("torvania.datafy", "object-to-data");

	public Object invoke(Object o, Object x1) {
		// The request map is turned into a PutItemRequest bean, built for that class.
		PutItemRequest request = (PutItemRequest) ((IFn) DATA_TO_OBJECT.getRawRoot()).invoke(PutItemRequest.class, x1);
		// A ConditionalCheckFailedException thrown by putItem passes through here untouched.
		return ((IFn) OBJECT_TO_DATA.getRawRoot()).invoke(((AmazonDynamoDBClient) o).putItem(request));
	}
}
