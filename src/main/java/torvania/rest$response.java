package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.RT;

/**
 * (response data): the 200 EDN ring response of data. The static helpers hold the rest of the
 * content negotiation: which of the offered media types the request's Accept header prefers, and
 * the HTML, text and error responses the handlers build.
 */
public final class rest$response extends AFunction {
    public static final Keyword STATUS = Keyword.intern("status"), HEADERS = Keyword.intern("headers"),
            BODY = Keyword.intern("body"), PARAMS = Keyword.intern("params");
    public static final String EDN = "application/edn";

    public Object invoke(Object data) {
        return edn(200, data);
    }

    public static IPersistentMap edn(int status, Object data) {
        // The body is the printed form of data.
        return reply(status, "application/edn;charset=UTF-8", RT.printString(data));
    }

    public static IPersistentMap html(int status, String page) {
        return reply(status, "text/html;charset=UTF-8", page);
    }

    public static IPersistentMap text(int status, String msg) {
        // The trailing newline ends the message line for terminal clients.
        return reply(status, "text/plain;charset=UTF-8", msg + "\n");
    }

    static IPersistentMap reply(int status, String type, Object body) {
        return RT.map(STATUS, status, HEADERS, RT.map("Content-Type", type), BODY, body);
    }

    public static IPersistentMap notAcceptable(Object offered) {
        return text(406, "Not acceptable: this resource offers " + RT.printString(offered));
    }

    /** The named parameter, or a 400 saying it is required. */
    public static Object required(Object req, String name) {
        Object v = param(req, name);
        if (v == null) throw fail(400, "Parameter " + name + " is required");
        return v;
    }

    /** An ex-info that the router turns into a text response with this status. */
    public static ExceptionInfo fail(int status, String msg) {
        // The status is carried in ex-data as :status.
        return new ExceptionInfo(msg, RT.map(STATUS, status));
    }

    /** The name of a keyword or symbol parameter value, else the value as a string. */
    public static String name(Object x) {
        return x instanceof Named ? ((Named) x).getName() : String.valueOf(x);
    }

    /** The named request parameter (keyword key, after the middleware has read it). */
    public static Object param(Object req, String name) {
        return RT.get(RT.get(req, PARAMS), Keyword.intern(name));
    }

    /**
     * The offered media type (without parameters) that scores best as client q times server q
     * against the Accept header, where an exact type beats type/* and * / *; null when none fits.
     */
    public static String negotiate(Object req, Object offered) {
        // Header names are lower case in the request map, hence "accept".
        String accept = (String) RT.get(RT.get(req, HEADERS), "accept");
        String best = null;
        double bestScore = 0;
        for (Object s = RT.seq(offered); s != null; s = RT.next(s)) {
            String[] o = ((String) RT.first(s)).split(";");
            String type = o[0].trim();
            double score = q(o) * clientQ(accept == null ? EDN : accept, type);
            // Only a strictly greater score wins, so ties keep the earlier offered type. A score
            // of 0 never wins, which leaves null.
            if (score > bestScore) {
                best = type;
                bestScore = score;
            }
        }
        return best;
    }

    static double clientQ(String accept, String type) {
        double q = 0;
        int rank = -1;
        for (String entry : accept.split(",")) {
            String[] p = entry.split(";");
            String range = p[0].trim();
            int r = range.equals(type) ? 2
                    : range.endsWith("/*") && type.startsWith(range.substring(0, range.length() - 1)) ? 1
                    : range.equals("*/*") || range.equals("*") ? 0 : -1;
            if (r > rank) {
                rank = r;
                q = q(p);
            }
        }
        return q;
    }

    static double q(String[] parts) {
        for (int i = 1; i < parts.length; i++) {
            String p = parts[i].trim();
            if (p.startsWith("q="))
                try {
                    // Uses the first q= parameter. An unparsable value counts as 0, and no q=
                    // parameter means 1.
                    return Double.parseDouble(p.substring(2));
                } catch (NumberFormatException e) {
                    return 0;
                }
        }
        return 1;
    }
}
