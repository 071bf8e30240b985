package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.amazonaws.services.dynamodbv2.model.ConditionalCheckFailedException;

/**
 * (put-item ddb-client request): put-item* under log-errors. With :expected in request (attribute
 * name -> {:value attr-data} or {:exists false}) it is a compare-and-swap: nil when the stored item
 * does not match, which is no error; else the result data (a map).
 */
public final class ddb$put_item extends AFunction {
	static final Var LOG_ERRORS = RT.var("torvania.ddb", "log-errors");
	static final Var PUT_ITEM_STAR = RT.var("torvania.ddb", "put-item*");

	public Object invoke(Object ddbClient, Object request) {
		// The no-argument fn is applied by log-errors to no arguments. Its catch sits inside, so a
		// failed condition returns before log-errors sees it and is never logged.
		return ((IFn) LOG_ERRORS.getRawRoot()).invoke(new AFunction() {
			public Object invoke() {
				try {
					return ((IFn) PUT_ITEM_STAR.getRawRoot()).invoke(ddbClient, request);
				} catch (ConditionalCheckFailedException e) {
					// nil means the compare-and-swap lost; TableStore.cas reads this as false.
					return null;
				}
			}
		});
	}
}
