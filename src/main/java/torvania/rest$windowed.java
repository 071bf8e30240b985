/*
 * Narrows a database value step by step from the request params. Each key that applies replaces db
 * with the result of an api call on the current db, in a fixed order: basis-t, as-of, since, then
 * history.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** The view of db that :basis-t, :as-of, :since and :history of the params map ask for. */
public final class rest$windowed extends AFunction {
    static final Var AS_OF = RT.var("torvania.api", "as-of"), SINCE = RT.var("torvania.api", "since"),
            HISTORY = RT.var("torvania.api", "history");
    static final Keyword BASIS_T = Keyword.intern("basis-t"), AS_OF_K = Keyword.intern("as-of"),
            SINCE_K = Keyword.intern("since"), HISTORY_K = Keyword.intern("history");

    public Object invoke(Object db, Object params) {
        Object basisT = RT.get(params, BASIS_T), asOf = RT.get(params, AS_OF_K),
                since = RT.get(params, SINCE_K), history = RT.get(params, HISTORY_K);
        // basis-t and as-of both go through as-of, and as-of is applied to the basis-t view when
        // both are given.
        if (basisT != null) db = ((IFn) AS_OF.getRawRoot()).invoke(db, basisT);
        if (asOf != null) db = ((IFn) AS_OF.getRawRoot()).invoke(db, asOf);
        if (since != null) db = ((IFn) SINCE.getRawRoot()).invoke(db, since);
        // Only history is tested for truthiness, so false skips it; the other keys apply whenever
        // they are non-nil, even if false.
        if (RT.booleanCast(history)) db = ((IFn) HISTORY.getRawRoot()).invoke(db);
        return db;
    }
}
