package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.ArrayList;

/**
 * (function {:lang :clojure :params '[db x] :code "(...)"}): evaluates (fn [params] code) and returns
 * the fn carrying m as its meta, the value stored under :db/fn. Params may be symbols or strings,
 * code a string (read) or a form.
 */
public final class db$function extends AFunction {
    static final Var EVAL = RT.var("clojure.core", "eval");
    static final Var READ_STRING = RT.var("clojure.core", "read-string");

    public Object invoke(Object m) {
        ArrayList<Object> params = new ArrayList<>();
        for (ISeq s = RT.seq(RT.get(m, RT.keyword(null, "params"))); s != null; s = s.next())
            params.add(s.first() instanceof String ? Symbol.intern((String) s.first()) : s.first());
        Object code = RT.get(m, RT.keyword(null, "code"));
        // read-string reads only the first form of the string.
        if (code instanceof String) code = ((IFn) READ_STRING.getRawRoot()).invoke(code);
        // eval compiles the fn form on every call and resolves its symbols in the namespace
        // current at call time.
        Object f = ((IFn) EVAL.getRawRoot()).invoke(
                RT.list(Symbol.intern("clojure.core", "fn"), RT.vector(params.toArray()), code));
        // All of m becomes the fn's metadata, so :lang, :params and :code stay readable from the
        // value.
        return ((IObj) f).withMeta((IPersistentMap) m);
    }
}
