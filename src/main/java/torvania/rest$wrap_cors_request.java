/*
 * Middleware that runs the wrapped handler first, then adds Access-Control-Allow-Origin to its
 * response, echoing the request's Origin when the whitelist accepts it.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Middleware: a response to a request from a whitelisted Origin allows that origin. */
public final class rest$wrap_cors_request extends AFunction {
    static final Var MATCHES = RT.var("torvania.rest", "matches-origin-whitelist?");

    public Object invoke(Object handler) {
        return new AFunction() {
            public Object invoke(Object req) {
                Object resp = ((IFn) handler).invoke(req);
                Object origin = RT.get(RT.get(req, rest$response.HEADERS), "origin");
                // A nil response is passed through unchanged, as is any response to an origin the
                // whitelist rejects.
                if (resp == null || !RT.booleanCast(((IFn) MATCHES.getRawRoot()).invoke(rest$matches_origin_whitelist_QMARK_.whitelist(), origin)))
                    return resp;
                // A response with no headers map gets a fresh one that holds only the added
                // header.
                Object headers = RT.get(resp, rest$response.HEADERS);
                return RT.assoc(resp, rest$response.HEADERS,
                        RT.assoc(headers == null ? RT.map() : headers, "Access-Control-Allow-Origin", origin));
            }
        };
    }
}
