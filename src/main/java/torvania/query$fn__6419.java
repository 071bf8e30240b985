package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.query.EntityMap;

/** print-method for EntityMap: prints {:db/id eid} plus the attributes loaded so far, as a map. */
public final class query$fn__6419 extends AFunction {
    static final Var PRINT_METHOD = RT.var("clojure.core", "print-method");
    static final Keyword DB_ID = Keyword.intern("db", "id");

    public Object invoke(Object e, Object w) {
        EntityMap m = (EntityMap) e;
        // Consing a map merges its entries after :db/id. For example, eid 17 with loaded {:name
        // "a"} prints {:db/id 17, :name "a"}.
        return ((IFn) PRINT_METHOD.getRawRoot()).invoke(RT.map(DB_ID, m.eid).cons(m.loaded()), w);
    }
}
