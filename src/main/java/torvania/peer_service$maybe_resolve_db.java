package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (maybe-resolve-db cp x): the database x describes when x is a map with :cxid (resolve-db), else x itself. */
public final class peer_service$maybe_resolve_db extends AFunction {
    static final Var RESOLVE_DB = RT.var("torvania.peer-service", "resolve-db");
    static final Keyword CXID = Keyword.intern("cxid");

    public Object invoke(Object cp, Object x) {
        // Only a map holding :cxid is a descriptor. nil, other values and maps without :cxid come
        // back unchanged, so {:a 1} is returned as is.
        return x instanceof IPersistentMap && ((IPersistentMap) x).containsKey(CXID) ? ((IFn) RESOLVE_DB.getRawRoot()).invoke(cp, x) : x;
    }
}
