/*
 * Wraps handler h so that a request without an accept header gets one set to the EDN media type
 * before h runs; a request that already names any media type passes through unchanged.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;

/** Middleware: a request without an Accept header is taken to accept application/edn. */
public final class rest$accept_edn_default extends AFunction {
    public Object invoke(Object h) {
        return new AFunction() {
            public Object invoke(Object req) {
                Object headers = RT.get(req, rest$response.HEADERS);
                // A request with no headers map at all gets a fresh map holding just accept.
                if (RT.get(headers, "accept") == null)
                    req = RT.assoc(req, rest$response.HEADERS,
                            RT.assoc(headers == null ? RT.map() : headers, "accept", rest$response.EDN));
                return ((IFn) h).invoke(req);
            }
        };
    }
}
