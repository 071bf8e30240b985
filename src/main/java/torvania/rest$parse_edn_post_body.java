/*
 * Wraps a handler to merge an EDN request body into the request's params before the handler runs.
 * Requests whose content type does not start with application/edn, or that have no body, pass
 * through unchanged.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Middleware: an application/edn request body is read (in its charset, else UTF-8) as a map of
 * parameters and merged into :params; a body that is not an EDN map gets a 400.
 */
public final class rest$parse_edn_post_body extends AFunction {
    static final Var READ_EDN = RT.var("torvania.rest", "read-edn");
    static final Keyword CONTENT_TYPE = Keyword.intern("content-type");

    public Object invoke(Object h) {
        return new AFunction() {
            public Object invoke(Object req) {
                String type = (String) RT.get(req, CONTENT_TYPE);
                Object body = RT.get(req, rest$response.BODY);
                if (type == null || !type.startsWith(rest$response.EDN) || body == null)
                    return ((IFn) h).invoke(req);
                // For "application/edn;charset=ISO-8859-1" the substring after cs + 8 is
                // "ISO-8859-1", 8 being the length of "charset=".
                int cs = type.indexOf("charset=");
                Object data;
                try {
                    data = ((IFn) READ_EDN.getRawRoot()).invoke(body, cs < 0 ? "UTF-8" : type.substring(cs + 8).trim());
                } catch (RuntimeException x) {
                    return rest$response.text(400, "The request body is not valid EDN: " + x.getMessage());
                }
                // A nil value, as empty input reads, passes this check and adds no params.
                if (data != null && !(data instanceof IPersistentMap))
                    return rest$response.text(400, "The EDN request body must be a map of parameters");
                IPersistentMap params = (IPersistentMap) RT.get(req, rest$response.PARAMS);
                // Each body entry is conj'ed onto the existing params, so a body key replaces a
                // query or form param with the same key.
                for (Object s = RT.seq(data); s != null; s = RT.next(s))
                    params = (IPersistentMap) RT.conj(params == null ? RT.map() : params, RT.first(s));
                // The request is rebuilt only when there are params to set.
                return ((IFn) h).invoke(params == null ? req : RT.assoc(req, rest$response.PARAMS, params));
            }
        };
    }
}
