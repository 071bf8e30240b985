package torvania;

import clojure.lang.AFunction;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * (riak-storage-path k): the Riak key a storage key is kept under, k percent-encoded (UTF-8), so
 * that any key string is one plain path segment and comes out the same over the HTTP interface
 * (which decodes the URL path) and the protocol-buffers one (which takes the key as bytes).
 */
public final class riak_kv$riak_storage_path extends AFunction {
	public Object invoke(Object k) {
		// Example: "a b/c" becomes "a+b%2Fc". A null key throws.
		return URLEncoder.encode((String) k, StandardCharsets.UTF_8);
	}
}
