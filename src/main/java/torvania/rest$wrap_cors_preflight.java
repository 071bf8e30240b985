/*
 * Middleware that short-circuits CORS preflight requests. The returned handler checks the
 * request's headers map. An OPTIONS request that carries Access-Control-Request-Method and comes
 * from an origin the whitelist accepts gets a 200 with an empty body, and the wrapped handler is
 * never called for it.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Middleware: answers a CORS preflight (OPTIONS with Origin and Access-Control-Request-Method)
 * from a whitelisted origin with the allowed origin, methods and headers; other requests pass on.
 */
public final class rest$wrap_cors_preflight extends AFunction {
    static final Var MATCHES = RT.var("torvania.rest", "matches-origin-whitelist?");
    static final Keyword OPTIONS = Keyword.intern("options"), METHOD = Keyword.intern("request-method");

    public Object invoke(Object handler) {
        return new AFunction() {
            public Object invoke(Object req) {
                Object headers = RT.get(req, rest$response.HEADERS);
                // Header names are looked up in lower case. A missing Origin gives nil, which is
                // passed to the whitelist check as is.
                Object origin = RT.get(headers, "origin");
                // All three tests must hold; a plain OPTIONS without the request-method header
                // still goes on to the handler.
                if (RT.get(req, METHOD) == OPTIONS && RT.get(headers, "access-control-request-method") != null
                        && RT.booleanCast(((IFn) MATCHES.getRawRoot()).invoke(rest$matches_origin_whitelist_QMARK_.whitelist(), origin))) {
                    // The allowed headers echo whatever the browser asked for. With no
                    // Access-Control-Request-Headers, "Accept, Content-Type" is offered instead.
                    Object asked = RT.get(headers, "access-control-request-headers");
                    return RT.map(rest$response.STATUS, 200, rest$response.HEADERS, RT.map(
                            "Access-Control-Allow-Origin", origin,
                            "Access-Control-Allow-Methods", "GET, POST, OPTIONS",
                            "Access-Control-Allow-Headers", asked == null ? "Accept, Content-Type" : asked),
                            rest$response.BODY, "");
                }
                return ((IFn) handler).invoke(req);
            }
        };
    }
}
