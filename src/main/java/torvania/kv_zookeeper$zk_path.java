package torvania;

import clojure.lang.AFunction;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * (zk-path s): the znode path of key s below a store's root node: "/" and s percent-encoded
 * (UTF-8), so that a key holding "/" stays one znode rather than a chain of parents.
 */
public final class kv_zookeeper$zk_path extends AFunction {
	public Object invoke(Object s) {
		// For example, "a/b c" gives "/a%2Fb+c"; URLEncoder writes a space as "+", not "%20".
		return "/" + URLEncoder.encode((String) s, StandardCharsets.UTF_8);
	}
}
