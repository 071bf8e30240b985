package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.couchbase.client.CouchbaseClient;
import torvania.kv_couchbase.CouchbaseKV;

import java.net.URI;
import java.util.List;

/**
 * (kv-couchbase- {:keys [host bucket password] :as conf}): connects a client to bucket through the
 * cluster's REST interface at host ("h" or "h:port", port 8091 by default), with the bucket's
 * password (none when nil), and returns the KVStore over it. A bucket that cannot be opened there
 * (e.g. none of that name) is an ex-info naming it.
 */
public final class kv_couchbase$kv_couchbase_ extends AFunction {
	static final Keyword HOST = Keyword.intern("host"), BUCKET = Keyword.intern("bucket"),
			PASSWORD = Keyword.intern("password");

	public Object invoke(Object conf) {
		String host = (String) RT.get(conf, HOST), bucket = (String) RT.get(conf, BUCKET);
		Object password = RT.get(conf, PASSWORD);
		URI uri = URI.create("http://" + (host.contains(":") ? host : host + ":8091") + "/pools");
		try {
			// A nil password is passed as an empty string.
			return new CouchbaseKV(new CouchbaseClient(List.of(uri), bucket, password == null ? "" : (String) password));
		} catch (Exception e) {
			// Any failure while connecting becomes an ex-info carrying :bucket and :host, with the
			// cause kept.
			throw new ExceptionInfo("Couchbase bucket " + bucket + " cannot be opened at " + host + ": " + e.getMessage(),
					RT.map(BUCKET, bucket, HOST, host), e);
		}
	}
}
