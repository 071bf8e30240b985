package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defmulti dispatch (fn [cp req] (:op req))): the request handler, by the request's :op; each
 * method takes the connection provider and the request and returns the response (result). An op
 * without a method throws, which the session answers as an error.
 */
public final class peer_service$fn__14157 extends AFunction {
    static final Var DISPATCH = RT.var("torvania.peer-service", "dispatch"), HIERARCHY = RT.var("clojure.core", "global-hierarchy");
    static final Keyword OP = Keyword.intern("op");

    public Object invoke() {
        // A reload keeps an existing MultiFn and the methods added to it. Only a missing or
        // non-MultiFn root is replaced.
        if (DISPATCH.hasRoot() && DISPATCH.getRawRoot() instanceof MultiFn) return null;
        DISPATCH.bindRoot(new MultiFn("dispatch", new AFunction() {
            public Object invoke(Object cp, Object req) {
                // A request without :op dispatches on nil, so only a :default method could take
                // it.
                return RT.get(req, OP);
            }
        }, Keyword.intern("default"), HIERARCHY));
        return DISPATCH;
    }
}
