package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (function m): a database function (an IFn carrying m as meta) from {:lang :params :code}. */
public final class api$function extends AFunction {
    static final Var FUNCTION = RT.var("torvania.db", "function");

    /**
     * m needs :lang, :params and :code; the returned IFn carries m as its meta.
     */
    public Object invoke(Object m) {
        return ((IFn) FUNCTION.getRawRoot()).invoke(m);
    }
}
