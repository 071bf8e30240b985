/*
 * Wraps a handler to strip nil-valued entries from :params, so later checks such as
 * rest$response.required treat those params as absent.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;

/** Middleware: drops the params whose value is nil (an empty value reads as nil). */
public final class rest$remove_nil_params extends AFunction {
    public Object invoke(Object h) {
        return new AFunction() {
            public Object invoke(Object req) {
                IPersistentMap params = (IPersistentMap) RT.get(req, rest$response.PARAMS);
                // The loop walks the seq of the original map while params is rebound, so removing
                // entries does not disturb it.
                for (Object s = RT.seq(params); s != null; s = RT.next(s)) {
                    IMapEntry e = (IMapEntry) RT.first(s);
                    if (e.val() == null) params = params.without(e.key());
                }
                return ((IFn) h).invoke(params == null ? req : RT.assoc(req, rest$response.PARAMS, params));
            }
        };
    }
}
