/*
 * Turns a classpath resource into a ring response whose body is an open stream of the resource,
 * with the content type taken from the resource name.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;

/** (load-resource req res): the classpath resource res as a response; nil when there is none. */
public final class rest$load_resource extends AFunction {
    public Object invoke(Object req, Object res) {
        URL url = RT.baseLoader().getResource((String) res);
        if (url == null) return null;
        String name = (String) res;
        // .css and .js are fixed here; other names go to the JDK's name-based guess, and a name it
        // does not know falls back to application/octet-stream.
        String type = name.endsWith(".css") ? "text/css" : name.endsWith(".js") ? "text/javascript"
                : URLConnection.guessContentTypeFromName(name);
        try {
            return RT.map(rest$response.STATUS, 200, rest$response.HEADERS,
                    RT.map("Content-Type", type == null ? "application/octet-stream" : type), rest$response.BODY, url.openStream());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
