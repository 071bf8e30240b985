package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient;
import torvania.ddb.TableStore;

/**
 * (defmethod kv-store :ddb [conf]): torvania:ddb://<region>/<table>/<db>, the DynamoDB table in the
 * region (the server at -Dtorvania.ddb.endpoint when that is set). The table must exist.
 */
public final class kv_cluster$fn__2824 extends AFunction {
	static final Var REQUIRE = RT.var("clojure.core", "require"), CLIENT = RT.var("torvania.ddb", "client");

	public Object invoke(Object conf) {
		// p[0] is the region and p[1] the table, so "us-east-1/t/db" gives region "us-east-1" and
		// table "t".
		String[] p = kv_cluster$create_cluster.storagePath(conf).split("/");
		((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.ddb"));
		AmazonDynamoDBClient c = (AmazonDynamoDBClient) ((IFn) CLIENT.getRawRoot()).invoke();
		// The region is set only when no endpoint property is given.
		if (System.getProperty("torvania.ddb.endpoint") == null) c.setRegion(Region.getRegion(Regions.fromName(p[0])));
		return new TableStore(c, p[1]);
	}
}
