/*
 * Wraps a handler so that each call is timed with System.nanoTime and logged as one line after the
 * handler returns, e.g. "GET /api/query 200 12ms".
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** Middleware: prints method, URI, status and milliseconds of each request to standard out. */
public final class rest$log_request extends AFunction {
    static final Keyword METHOD = Keyword.intern("request-method"), URI = Keyword.intern("uri");

    public Object invoke(Object h) {
        return new AFunction() {
            public Object invoke(Object req) {
                long start = System.nanoTime();
                Object resp = ((IFn) h).invoke(req);
                // Elapsed nanoseconds are divided by 1,000,000 and truncated, so a request under a
                // millisecond logs as 0ms.
                System.out.println(((Keyword) RT.get(req, METHOD)).getName().toUpperCase() + " " + RT.get(req, URI) + " "
                        + RT.get(resp, rest$response.STATUS) + " " + (System.nanoTime() - start) / 1000000 + "ms");
                return resp;
            }
        };
    }
}
