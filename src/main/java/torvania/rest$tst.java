package torvania;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;

/** Debug handler: answers with the request map as the middleware left it (minus the body stream). */
public final class rest$tst extends AFunction {
    public Object invoke(Object req) {
        // The body stream is left out of the echoed map.
        return rest$response.edn(200, ((IPersistentMap) req).without(Keyword.intern("body")));
    }
}
