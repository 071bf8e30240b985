package torvania;

import clojure.lang.AFunction;

/** (defmethod parse-encryption nil [_] nil): no encryption spec, no cryptf. */
public final class catalog_ext$fn__7553 extends AFunction {
    public Object invoke(Object encryption) {
        // Any spec whose :type is nil lands here, not only a nil spec.
        return null;
    }
}
