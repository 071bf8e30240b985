package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (touch entity): the entity with all its attributes realised. */
public final class api$touch extends AFunction {
    static final Var TOUCH = RT.var("torvania.query", "touch");

    public Object invoke(Object entity) {
        // Calls the root binding of torvania.query/touch; the Entity.touch method is not called
        // here.
        return ((IFn) TOUCH.getRawRoot()).invoke(entity);
    }
}
