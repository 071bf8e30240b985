package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Middleware: reads every string value of :params as EDN (a repeated parameter value by value);
 * a value that is not EDN gets a 400 naming the parameter and what the reader found wrong.
 */
public final class rest$wrap_reading_params extends AFunction {
    static final Var READ_EDN = RT.var("torvania.rest", "read-edn");

    public Object invoke(Object handler) {
        return new AFunction() {
            public Object invoke(Object req) {
                IPersistentMap params = (IPersistentMap) RT.get(req, rest$response.PARAMS);
                // The seq is taken from the persistent map before any assoc, and assoc only
                // replaces values of existing keys, so every original key is visited once.
                for (Object s = RT.seq(params); s != null; s = RT.next(s)) {
                    IMapEntry e = (IMapEntry) RT.first(s);
                    try {
                        params = params.assoc(e.key(), read(e.val()));
                    } catch (RuntimeException x) {
                        // The first unreadable parameter ends the request with 400, and the
                        // handler is not called.
                        return rest$response.text(400, "Parameter " + RT.printString(e.key()) + " is not valid EDN: " + x.getMessage());
                    }
                }
                // A request without :params passes on unchanged.
                return ((IFn) handler).invoke(params == null ? req : RT.assoc(req, rest$response.PARAMS, params));
            }
        };
    }

    /**
     * Strings are read and vectors are read element by element, recursively, so ["1" "2"] becomes
     * [1 2]; other values are kept.
     */
    static Object read(Object v) {
        if (v instanceof String) return ((IFn) READ_EDN.getRawRoot()).invoke(v);
        if (!(v instanceof IPersistentVector)) return v;
        IPersistentVector out = PersistentVector.EMPTY;
        for (Object s = RT.seq(v); s != null; s = RT.next(s)) out = out.cons(read(RT.first(s)));
        return out;
    }
}
