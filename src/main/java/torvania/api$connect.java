package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (connect uri): the Connection to the database at uri, opened or cached by the peer. */
public final class api$connect extends AFunction {
    /**
     * Resolved once when the class loads. getRawRoot ignores thread bindings, so binding
     * connect-uri does not redirect calls.
     */
    static final Var CONNECT_URI = RT.var("torvania.peer", "connect-uri");

    public Object invoke(Object uri) {
        return ((IFn) CONNECT_URI.getRawRoot()).invoke(uri);
    }
}
