package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (get-range params db): the AVET datoms of the :a param with :start <= value < :end (either open). */
public final class rest$get_range extends AFunction {
    static final Var INDEX_RANGE = RT.var("torvania.api", "index-range");
    static final Keyword START = Keyword.intern("start"), END = Keyword.intern("end");

    public Object invoke(Object params, Object db) {
        Object a = RT.get(params, rest$get_datoms.A);
        if (a == null) throw rest$response.fail(400, "Parameter a is required for an index range");
        // A nil :start or :end leaves that side open.
        return ((IFn) INDEX_RANGE.getRawRoot()).invoke(db, a, RT.get(params, START), RT.get(params, END));
    }
}
