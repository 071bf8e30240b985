/*
 * Builds and starts an embedded Jetty server with one servlet context at the root holding two
 * servlets. Each servlet is made by calling a Clojure var's root function when start runs.
 * Requests under /events/ go to the event servlet. Every other path goes to the servlet built from
 * the routes after log-request has wrapped them. A failure to start is rethrown with the port in
 * its message.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import javax.servlet.Servlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * (start port): starts a Jetty server on port serving event-servlet under /events/ and the logged
 * routes everywhere else; returns the running org.eclipse.jetty.server.Server.
 */
public final class rest$start extends AFunction {
    /**
     * The vars are resolved when the class loads, but their roots are read on each invoke, so a
     * redefinition made before start takes effect.
     */
    static final Var ROUTES = RT.var("torvania.rest", "routes"), SERVLET = RT.var("torvania.rest", "servlet"),
            EVENT_SERVLET = RT.var("torvania.rest", "event-servlet"), LOG_REQUEST = RT.var("torvania.rest", "log-request");

    public Object invoke(Object port) {
        // Any Number is accepted as the port and narrowed with intValue.
        Server server = new Server(((Number) port).intValue());
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/");
        context.addServlet(new ServletHolder((Servlet) ((IFn) EVENT_SERVLET.getRawRoot()).invoke()), "/events/*");
        context.addServlet(new ServletHolder((Servlet) ((IFn) SERVLET.getRawRoot()).invoke(
                ((IFn) LOG_REQUEST.getRawRoot()).invoke(ROUTES.getRawRoot()))), "/*");
        server.setHandler(context);
        try {
            server.start();
        } catch (Exception e) {
            // server.start declares Exception; wrapping it keeps the cause and adds the port to
            // the message.
            throw new IllegalStateException("Could not start the server on port " + port + ": " + e.getMessage(), e);
        }
        return server;
    }
}
