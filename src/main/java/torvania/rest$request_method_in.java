package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (request-method-in #{:get :post}): the predicate of a request whose method is in the set. */
public final class rest$request_method_in extends AFunction {
    static final Var SELF = RT.var("torvania.rest", "request-method-in");
    static final Keyword METHOD = Keyword.intern("request-method");

    public Object invoke(Object methodSet) {
        return new AFunction() {
            public Object invoke(Object req) {
                // A missing :request-method is nil, which a keyword set never contains, so the
                // result is false.
                return RT.booleanCast(RT.contains(methodSet, RT.get(req, METHOD)));
            }
        };
    }

    /** For a route whose path matched: null when the method is in methods, else the 405 response. */
    public static Object refuse(Object req, Keyword... methods) {
        Object set = RT.set((Object[]) methods);
        // Calls through the var, so a redefinition of request-method-in also changes refuse.
        if (RT.booleanCast(((IFn) ((IFn) SELF.getRawRoot()).invoke(set)).invoke(req))) return null;
        StringBuilder allow = new StringBuilder();
        // Allow lists the methods upper case, in argument order: "GET, POST".
        for (Keyword m : methods) allow.append(allow.length() > 0 ? ", " : "").append(m.getName().toUpperCase());
        // The header map is replaced whole, so Allow sits beside Content-Type.
        return RT.assoc(rest$response.text(405, "Method not allowed; use " + allow),
                rest$response.HEADERS, RT.map("Content-Type", "text/plain;charset=UTF-8", "Allow", allow.toString()));
    }
}
