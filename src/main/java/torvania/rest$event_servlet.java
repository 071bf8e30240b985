package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.IOException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * (event-servlet): the HttpServlet for the event streams: it serves routes like servlet does but
 * sends each event as soon as it is read, until the client goes away.
 */
public final class rest$event_servlet extends AFunction {
    static final Var ROUTES = RT.var("torvania.rest", "routes");

    public Object invoke() {
        return new HttpServlet() {
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                // true selects the streaming write; routing and request conversion are the same as
                // in servlet.
                rest$servlet.write(resp, ((IFn) ROUTES.getRawRoot()).invoke(rest$servlet.request(req)), true);
            }
        };
    }
}
