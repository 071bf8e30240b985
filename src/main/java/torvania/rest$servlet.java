/*
 * Adapts a ring handler to the servlet API: each service call builds a ring request map from the
 * servlet request, invokes the handler, and writes the returned map back through write. write is
 * public and takes a flushEach flag, so a caller can stream a response chunk by chunk. The request
 * body is the servlet's input stream, passed on unread.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * (servlet handler): an HttpServlet that serves a ring handler: the servlet request becomes a
 * ring request map, the handler's response map is written back (a nil response is a 404).
 */
public final class rest$servlet extends AFunction {
    public Object invoke(Object handler) {
        return new HttpServlet() {
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                // service takes every HTTP method; flushEach is false here, so stream bodies are
                // flushed only at the end.
                write(resp, ((IFn) handler).invoke(request(req)), false);
            }
        };
    }

    /** The ring request map of a servlet request; header names are lower case. */
    public static Object request(HttpServletRequest req) throws IOException {
        IPersistentMap headers = PersistentArrayMap.EMPTY;
        // Header names are lower-cased, and repeated headers are joined with commas into one
        // string, e.g. two Accept headers "a" and "b" give "a,b".
        for (String name : Collections.list(req.getHeaderNames()))
            headers = headers.assoc(name.toLowerCase(), String.join(",", Collections.list(req.getHeaders(name))));
        // The method becomes a lower-case keyword such as :get, and a negative content length,
        // meaning unknown, becomes nil.
        return RT.map(Keyword.intern("server-port"), req.getServerPort(), Keyword.intern("server-name"), req.getServerName(),
                Keyword.intern("remote-addr"), req.getRemoteAddr(), Keyword.intern("uri"), req.getRequestURI(),
                Keyword.intern("query-string"), req.getQueryString(), Keyword.intern("scheme"), Keyword.intern(req.getScheme()),
                Keyword.intern("request-method"), Keyword.intern(req.getMethod().toLowerCase()),
                Keyword.intern("protocol"), req.getProtocol(), rest$response.HEADERS, headers,
                Keyword.intern("content-type"), req.getContentType(),
                Keyword.intern("content-length"), req.getContentLengthLong() < 0 ? null : req.getContentLengthLong(),
                Keyword.intern("character-encoding"), req.getCharacterEncoding(), rest$response.BODY, req.getInputStream());
    }

    /** Writes a ring response; with flushEach every chunk of a stream body is sent at once. */
    public static void write(HttpServletResponse resp, Object r, boolean flushEach) throws IOException {
        // A nil response means no route matched and is answered with the container's 404.
        if (r == null) {
            resp.sendError(404);
            return;
        }
        Object status = RT.get(r, rest$response.STATUS);
        resp.setStatus(status == null ? 200 : ((Number) status).intValue());
        for (Object s = RT.seq(RT.get(r, rest$response.HEADERS)); s != null; s = RT.next(s)) {
            IMapEntry h = (IMapEntry) RT.first(s);
            // A string value sets the header once; any other value is walked as a sequence and
            // each item is added as its own header line.
            if (h.val() instanceof String) resp.setHeader((String) h.key(), (String) h.val());
            else for (Object v = RT.seq(h.val()); v != null; v = RT.next(v)) resp.addHeader((String) h.key(), String.valueOf(RT.first(v)));
        }
        Object body = RT.get(r, rest$response.BODY);
        OutputStream out = resp.getOutputStream();
        // Strings are written as UTF-8, files are copied whole, streams go out in 8 KB chunks and
        // are closed afterwards, and any other body is walked as a sequence with each item written
        // as text.
        if (body instanceof String) out.write(((String) body).getBytes(StandardCharsets.UTF_8));
        else if (body instanceof File) Files.copy(((File) body).toPath(), out);
        else if (body instanceof InputStream) {
            try (InputStream in = (InputStream) body) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) >= 0; ) {
                    out.write(buf, 0, n);
                    if (flushEach) out.flush();
                }
            }
        } else for (Object s = RT.seq(body); s != null; s = RT.next(s))
            out.write(String.valueOf(RT.first(s)).getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
