package torvania;

import clojure.lang.AFunction;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * (storage-path k): the document id a storage key is kept under, k percent-encoded (UTF-8), so that
 * any key string is a valid memcached-protocol key: no spaces or control characters.
 */
public final class kv_couchbase$storage_path extends AFunction {
	public Object invoke(Object k) {
		// The encoding is one-to-one, so distinct keys never share a document; "a/b c" becomes
		// "a%2Fb+c".
		return URLEncoder.encode((String) k, StandardCharsets.UTF_8);
	}
}
