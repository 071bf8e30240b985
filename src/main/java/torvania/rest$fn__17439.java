package torvania;

import clojure.lang.AFunction;
import clojure.lang.IExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

/**
 * The router at the heart of routes: the first of the route tables index, api, stores and query
 * that answers the request, else a 404. A failure becomes a text response: the :status of an
 * ex-info, 400 for other ex-infos and illegal arguments, 500 for the rest.
 */
public final class rest$fn__17439 extends AFunction {
    static final Var[] TABLES = {RT.var("torvania.rest", "index"), RT.var("torvania.rest", "api"),
            RT.var("torvania.rest", "stores"), RT.var("torvania.rest", "query")};
    public static final Keyword GET = Keyword.intern("get"), POST = Keyword.intern("post");

    public Object invoke(Object req) {
        try {
            // The first non-nil answer wins, so an earlier table shadows a later one for the same
            // request.
            for (Var table : TABLES) {
                Object resp = ((IFn) table.getRawRoot()).invoke(req);
                if (resp != null) return resp;
            }
            return rest$response.text(404, "Not found: " + RT.get(req, Keyword.intern("uri")));
        } catch (Exception e) {
            Throwable c = e;
            while (c instanceof ExecutionException && c.getCause() != null) c = c.getCause();
            if (c instanceof IExceptionInfo) {
                // An ex-info carrying :status, as fail makes, keeps that status, e.g. 404. The
                // value must be a Number.
                Object status = RT.get(((IExceptionInfo) c).getData(), rest$response.STATUS);
                return rest$response.text(status == null ? 400 : ((Number) status).intValue(), c.getMessage());
            }
            // Both ex-infos without :status and illegal arguments count as the client's error.
            if (c instanceof IllegalArgumentException) return rest$response.text(400, c.getMessage());
            // Only unexpected failures are logged. Errors are not caught here.
            c.printStackTrace();
            return rest$response.text(500, c.toString());
        }
    }

    /** The non-empty segments of the request's path: /data/mem/people/ -> [data mem people]. */
    public static String[] segments(Object req) {
        ArrayList<String> out = new ArrayList<>();
        // Leading, trailing and doubled slashes leave empty pieces, which are dropped: "//a//b/"
        // gives [a b].
        for (String s : ((String) RT.get(req, Keyword.intern("uri"))).split("/")) if (!s.isEmpty()) out.add(s);
        return out.toArray(new String[0]);
    }

    /** A basis t segment: "-" is the latest (nil), else a number. */
    public static Object basisT(String s) {
        // "-" is the latest; any other text must parse as a long, e.g. "12" gives 12, "x" a 400.
        if (s.equals("-")) return null;
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw rest$response.fail(400, "Basis t must be a number or -, not " + s);
        }
    }
}
