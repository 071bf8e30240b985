package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * (main args): serves clients over TCP on port (first args). One connection provider and one
 * publication of its tx reports (by :cxid) serve every client. Each accepted socket is one
 * session: edn-marshal reads requests from the socket's input and writes responses and pushed
 * reports, as EDN forms one per line, to its output. Blocks accepting; when the server socket
 * fails, donech closes and every session ends.
 */
public final class peer_service$main extends AFunction {
    static final Var CONNECTIONS = RT.var("torvania.peer-service", "connections"), EDN_MARSHAL = RT.var("torvania.peer-service", "edn-marshal"),
            SESSION = RT.var("torvania.peer-service", "session");
    static final Var CHAN = RT.var("clojure.core.async", "chan"), PUB = RT.var("clojure.core.async", "pub"),
            CLOSE = RT.var("clojure.core.async", "close!");

    public Object invoke(Object args) {
        // The port comes from the first argument. A missing or non-numeric one throws
        // NumberFormatException before anything starts. Port 0 binds a free port, which the banner
        // shows through getLocalPort.
        int port = Integer.parseInt(String.valueOf(RT.first(args)));
        IFn chan = (IFn) CHAN.getRawRoot();
        // Every connection's tx reports share this one channel, buffered to 1024. The pub routes
        // each report by :cxid and drops those whose cxid no session subscribes to.
        Object asyncch = chan.invoke(1024L);
        Object asyncpub = ((IFn) PUB.getRawRoot()).invoke(asyncch, Keyword.intern("cxid"));
        Object cp = ((IFn) CONNECTIONS.getRawRoot()).invoke(asyncch);
        // Nothing is ever put on donech. Closing it in finally is the signal that ends every
        // session.
        Object donech = chan.invoke();
        try (ServerSocket server = new ServerSocket(port)) {
            System.out.println("Torvania peer service on port " + server.getLocalPort());
            while (true) {
                Socket s = server.accept();
                // Each socket gets its own channels. pushch buffers up to 64 pushed reports.
                Object inch = chan.invoke(), outch = chan.invoke(), pushch = chan.invoke(64L);
                OutputStream out = s.getOutputStream();
                ((IFn) EDN_MARSHAL.getRawRoot()).invoke(s.getInputStream(), out, out, inch, outch, pushch);
                ((IFn) SESSION.getRawRoot()).invoke(inch, outch, pushch, asyncpub, donech, cp);
            }
        } catch (IOException e) {
            throw new RuntimeException("Peer service on port " + port + " stopped: " + e.getMessage(), e);
        } finally {
            ((IFn) CLOSE.getRawRoot()).invoke(donech);
        }
    }
}
