package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (ref-val db ref? v): v as an entity when it is the value of a ref attribute, else v itself. */
public final class query$ref_val extends AFunction {
    static final Var EMAP = RT.var("torvania.query", "emap");

    /**
     * Any truthy ref? (neither nil nor false) turns v into an entity through emap.
     */
    public Object invoke(Object db, Object ref, Object v) {
        return RT.booleanCast(ref) ? ((IFn) EMAP.getRawRoot()).invoke(db, v) : v;
    }
}
