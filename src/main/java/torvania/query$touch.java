package torvania;

import clojure.lang.AFunction;

/** (touch e): loads every attribute of entity e (component entities too) and returns e. */
public final class query$touch extends AFunction {
    public Object invoke(Object e) {
        // Whatever Entity.touch returns is passed on; for an EntityMap that is the same map.
        return ((Entity) e).touch();
    }
}
